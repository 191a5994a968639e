package unnamed;

public class BlockUserAction implements Action {

  BlockUserAction() {
  }

  /**
   * Does nothing when no target name is set in the session.
   */
  public void run() {
    if (Session.targetName != null) {
      AppController.getInstance().blockUser(Session.targetName);
    }
  }
}
