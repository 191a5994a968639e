/*
 * Closes the page and offers a yes/no choice under the reset title; yes runs ResetConfirmAction
 * and no runs the shared cancel command.
 */
package app.buddy;

public class ShowResetDialogAction implements Command2 {

    ShowResetDialogAction() {}

    public void run() {
        AppState.closePage();
        String[] labels = new String[]{Strings.get().yes, Strings.get().no};
        // The label and action arrays are matched by position, so their order must stay in step.
        Command2[] actions = new Command2[]{new ResetConfirmAction(this), AppState.cancelCommand};
        AppState.showChoices(Strings.get().resetTitle, labels, actions, 4);
    }
}
