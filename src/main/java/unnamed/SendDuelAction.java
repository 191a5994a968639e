package unnamed;

public class SendDuelAction implements Action {

  final ShowDuelAction outer;

  SendDuelAction(ShowDuelAction showduelaction) {
    outer = showduelaction;
  }

  public void run() {
    // Sends nothing when the text is null or empty; the menu then stays open.
    if (GameUi.textBox.getText() != null && GameUi.textBox.getText().length() > 0) {
      GameUi.closeMenu();
      GameUi.showWaiting();
      AppController.getInstance().request(GameUi.textBox.getText(), Session.targetId);
    }
  }
}
