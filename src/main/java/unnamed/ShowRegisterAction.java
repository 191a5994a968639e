package unnamed;

public class ShowRegisterAction implements Action {

  ShowRegisterAction() {
  }

  /**
   * Continue runs the report-and-resend step; no cancels the dialog.
   */
  public void run() {
    String labels[] = {Resources.get().continueLabel, Resources.get().noLabel};
    Action aaction[] = new Action[2];
    aaction[0] = new ResendMailAction(this);
    aaction[1] = GameUi.cancelAction;
    GameUi.showDialog(Resources.get().registerPrompt, labels, aaction, 1);
  }
}
