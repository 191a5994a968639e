/*
 * Copies the avatar-display choice from the options screen into AppState.showAvatars.
 */
package app.buddy;

public class ShowAvatarsOptionAction implements Action {
    final OptionsScreen owner;

    ShowAvatarsOptionAction(OptionsScreen owner) {
        this.owner = owner;
    }

    public void run() {
        // Index 0 shows avatars and 1 hides them; any other index leaves the flag unchanged.
        switch (OptionsScreen.showAvatarsOption(owner).getSelectedIndex()) {
            case 0:
                AppState.showAvatars = true;
                break;
            case 1:
                AppState.showAvatars = false;
                break;
        }
    }
}
