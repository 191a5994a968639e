/*
 * Maps the list-capacity choice on the options screen to AppState.listCapacity.
 */
package app.buddy;

public class ListCapacityOptionAction implements Action {
    final OptionsScreen owner;

    ListCapacityOptionAction(OptionsScreen owner) {
        this.owner = owner;
    }

    public void run() {
        // Only index 0 yields 0; every other index, including a negative one, yields 1.
        switch (OptionsScreen.listCapacityOption(owner).getSelectedIndex()) {
            case 0:
                AppState.listCapacity = 0;
                break;
            default:
                AppState.listCapacity = 1;
        }
    }
}
