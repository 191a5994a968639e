package unnamed;

public class DismissAction2 implements Action {

  final AppController controller;

  DismissAction2(AppController appcontroller) {
    controller = appcontroller;
  }

  /**
   * Closes the current dialog and nothing else.
   */
  public void run() {
    GameUi.closeDialog();
  }
}
