package unnamed;

public class ResendMailAction implements Action {

  final ShowRegisterAction outer;

  ResendMailAction(ShowRegisterAction showregisteraction) {
    outer = showregisteraction;
  }

  /**
   * Reports the target id and player name, if a reporter exists, before closing and requesting the
   * resend for that id.
   */
  public void run() {
    GameUi.closeMenu();
    GameUi.showWaiting();
    if (GameUi.reporter != null) {
      GameUi.reporter.report(String.valueOf(Session.targetId), MapScreen.playerName);
    }
    GameUi.closeScreen();
    GameUi.closeMenu();
    AppController.getInstance().resendMail(Session.targetId);
  }
}
