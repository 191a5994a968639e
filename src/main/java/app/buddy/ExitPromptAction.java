package app.buddy;

public class ExitPromptAction implements Action {

    ExitPromptAction() {
    }

    /**
     * exitPrompted is set before the dialog opens. The first button (ok) runs ExitOkAction and the
     * second (no) runs ExitCancelAction.
     */
    public void run() {
        Progress.exitRequested = true;
        String[] labels = new String[]{AppContext.get().okLabel, AppContext.get().noLabel};
        Action[] actions = new Action[]{new ExitOkAction(this), new ExitCancelAction(this)};
        Game.showDialog(AppContext.get().exitPrompt, labels, actions, 1);
    }
}
