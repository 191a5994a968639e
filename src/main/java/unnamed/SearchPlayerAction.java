package unnamed;

public class SearchPlayerAction implements Action {

  final ShowSearchAction outer;

  SearchPlayerAction(ShowSearchAction showsearchaction) {
    outer = showsearchaction;
  }

  public void run() {
    // Blank input after trimming is ignored; the text is passed on untrimmed.
    if (StringUtil.trim(GameUi.textBox.getText()) != null && StringUtil.trim(GameUi.textBox.getText()).length() > 0) {
      GameUi.closeMenu();
      AppController.getInstance().searchPlayer(GameUi.textBox.getText());
    }
  }
}
