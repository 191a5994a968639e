package unnamed;

public class ReplyAction implements Action {

  ReplyAction() {
  }

  /**
   * Does nothing when no target name is set in the session.
   */
  public void run() {
    if (Session.targetName != null) {
      AppController.getInstance().reply(Session.targetName);
    }
  }
}
