/*
 * Copies the sort-mode choice from the options screen into AppState.sortMode.
 */
package app.buddy;

public class SortModeOptionAction implements Action {
    final OptionsScreen owner;

    SortModeOptionAction(OptionsScreen owner) {
        this.owner = owner;
    }

    public void run() {
        // Indices 0 to 2 pass through unchanged; anything else, such as 5 or -1, becomes 3, so
        // sortMode always ends up between 0 and 3.
        switch (OptionsScreen.sortModeOption(owner).getSelectedIndex()) {
            case 0:
                AppState.sortMode = 0;
                break;
            case 1:
                AppState.sortMode = 1;
                break;
            case 2:
                AppState.sortMode = 2;
                break;
            default:
                AppState.sortMode = 3;
        }
    }
}
