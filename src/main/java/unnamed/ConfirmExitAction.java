package unnamed;

public class ConfirmExitAction implements Action {

  final ShowExitPromptAction outer;

  ConfirmExitAction(ShowExitPromptAction showexitpromptaction) {
    outer = showexitpromptaction;
  }

  /**
   * Closes the dialog before switching the UI to state 9.
   */
  public void run() {
    GameUi.closeDialog();
    GameUi.setState((short) 9);
  }
}
