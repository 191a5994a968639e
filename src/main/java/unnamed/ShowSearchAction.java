package unnamed;

public class ShowSearchAction implements Action {

  final MapScreen screen;

  ShowSearchAction(MapScreen mapscreen) {
    screen = mapscreen;
  }

  public void run() {
    // Acts only with an invite name set. The search text box is limited to 140 characters.
    if (MapScreen.inviteName != null) {
      String labels[] = {Resources.get().okLabel, Resources.get().cancelLabel};
      Action aaction[] = {new SearchPlayerAction(this), GameUi.cancelAction};
      GameUi.showDialog(Resources.get().searchPrompt, labels, aaction, 4);
      GameUi.textBox.setMaxLength(140);
    }
  }
}
