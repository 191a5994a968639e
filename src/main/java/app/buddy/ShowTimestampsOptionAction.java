/*
 * Copies the timestamp-display choice from the options screen into AppState.showTimestamps.
 */
package app.buddy;

public class ShowTimestampsOptionAction implements Action {
    final OptionsScreen owner;

    ShowTimestampsOptionAction(OptionsScreen owner) {
        this.owner = owner;
    }

    public void run() {
        // Index 0 shows timestamps and 1 hides them; any other index leaves the flag unchanged.
        switch (OptionsScreen.showTimestampsOption(owner).getSelectedIndex()) {
            case 0:
                AppState.showTimestamps = true;
                break;
            case 1:
                AppState.showTimestamps = false;
                break;
        }
    }
}
