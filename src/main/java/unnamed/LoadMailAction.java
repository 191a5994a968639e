package unnamed;

public class LoadMailAction implements Action {

  LoadMailAction() {
  }

  /**
   * Shows the waiting indicator before the request for the session target goes out.
   */
  public void run() {
    GameUi.showWaiting();
    AppController.getInstance().request(Session.targetName, (short) 0);
  }
}
