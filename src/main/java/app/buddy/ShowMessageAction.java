/*
 * Goes back one step, then shows the done message on top.
 */
package app.buddy;

public class ShowMessageAction implements Command2 {

    ShowMessageAction() {}

    public void run() {
        AppState.goBack();
        AppState.showMessage(Strings.get().doneMessage);
    }
}
