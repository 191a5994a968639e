/*
 * Copies the options screen's auto-scroll choice into AppState.autoScroll when run.
 */
package app.buddy;

public class AutoScrollOptionAction implements Action {
    final OptionsScreen owner;

    AutoScrollOptionAction(OptionsScreen owner) {
        this.owner = owner;
    }

    public void run() {
        // Index 0 enables and 1 disables; any other index leaves the current value untouched.
        switch (OptionsScreen.autoScrollOption(owner).getSelectedIndex()) {
            case 0:
                AppState.autoScroll = true;
                break;
            case 1:
                AppState.autoScroll = false;
                break;
        }
    }
}
