/*
 * Turns the auto-connect choice on the options screen into AppState.autoConnect: index 0 enables
 * it, and any other index disables it.
 */
package app.buddy;

public class AutoConnectOptionAction implements Action {
    final OptionsScreen owner;

    AutoConnectOptionAction(OptionsScreen owner) {
        this.owner = owner;
    }

    public void run() {
        if (OptionsScreen.autoConnectOption(owner).getSelectedIndex() == 0) {
            AppState.autoConnect = true;
        } else {
            AppState.autoConnect = false;
        }
    }
}
