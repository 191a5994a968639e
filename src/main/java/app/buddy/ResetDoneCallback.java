/*
 * Runs once the reset confirmation completes: closes the screen, then shows the done message.
 */
package app.buddy;

public class ResetDoneCallback implements Command2 {

    final ResetConfirmAction parent;

    ResetDoneCallback(ResetConfirmAction parent) {
        this.parent = parent;
    }

    public void run() {
        AppState.closeScreen();
        AppState.showMessage(Strings.get().doneMessage);
    }
}
