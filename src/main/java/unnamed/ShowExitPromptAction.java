package unnamed;

public class ShowExitPromptAction implements Action {

  ShowExitPromptAction() {
  }

  public void run() {
    Session.exitRequested = true;
    String labels[] = {Resources.get().yesLabel, Resources.get().noLabel};
    Action aaction[] = new Action[2];
    // Index 0 pairs with the yes label and index 1 with no, matching the order of the labels
    // array.
    aaction[1] = new CancelExitAction(this);
    aaction[0] = new ConfirmExitAction(this);
    GameUi.showDialog(Resources.get().exitPrompt, labels, aaction, 1);
  }
}
