package unnamed;

public class ConfirmChallengeAction implements Action {

  final ShowChallengeAction outer;

  ConfirmChallengeAction(ShowChallengeAction showchallengeaction) {
    outer = showchallengeaction;
  }

  /**
   * Closes the menu and shows waiting before challenging the session target id.
   */
  public void run() {
    GameUi.closeMenu();
    GameUi.showWaiting();
    AppController.getInstance().challenge(Session.targetId);
  }
}
