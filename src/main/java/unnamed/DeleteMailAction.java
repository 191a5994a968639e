package unnamed;

public class DeleteMailAction implements Action {

  DeleteMailAction() {
  }

  /**
   * Does nothing when no target name is set in the session.
   */
  public void run() {
    if (Session.targetName != null) {
      AppController.getInstance().deleteMail(Session.targetName);
    }
  }
}
