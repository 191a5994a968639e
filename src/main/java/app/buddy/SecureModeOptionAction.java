/*
 * Copies the secure-mode choice on the options screen into AppState.secureMode.
 */
package app.buddy;

public class SecureModeOptionAction implements Action {
    final OptionsScreen owner;

    SecureModeOptionAction(OptionsScreen owner) {
        this.owner = owner;
    }

    public void run() {
        // Index 0 sets true and 1 sets false; other indices keep the previous value.
        switch (OptionsScreen.secureModeOption(owner).getSelectedIndex()) {
            case 0:
                AppState.secureMode = true;
                break;
            case 1:
                AppState.secureMode = false;
                break;
        }
    }
}
