/*
 * Copies the options screen's keep-alive choice into AppState.keepAlive when run.
 */
package app.buddy;

public class KeepAliveOptionAction implements Action {
    final OptionsScreen owner;

    KeepAliveOptionAction(OptionsScreen owner) {
        this.owner = owner;
    }

    public void run() {
        // Index 0 sets true and 1 sets false; other indices change nothing.
        switch (OptionsScreen.keepAliveOption(owner).getSelectedIndex()) {
            case 0:
                AppState.keepAlive = true;
                break;
            case 1:
                AppState.keepAlive = false;
                break;
        }
    }
}
