package unnamed;

public class CancelExitAction implements Action {

  final ShowExitPromptAction outer;

  CancelExitAction(ShowExitPromptAction showexitpromptaction) {
    outer = showexitpromptaction;
  }

  /**
   * Only closes the dialog and changes nothing else.
   */
  public void run() {
    GameUi.closeDialog();
  }
}
