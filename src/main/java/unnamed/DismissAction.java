package unnamed;

public class DismissAction implements Action {

  final AppController controller;

  DismissAction(AppController appcontroller) {
    controller = appcontroller;
  }

  /**
   * Closes the current dialog and nothing else.
   */
  public void run() {
    GameUi.closeDialog();
  }
}
