package unnamed;

public class CancelAction implements Action {

  final AppController controller;

  CancelAction(AppController appcontroller) {
    controller = appcontroller;
  }

  /**
   * Closes the current dialog and nothing else.
   */
  public void run() {
    GameUi.closeDialog();
  }
}
