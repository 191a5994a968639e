/*
 * Stores the sound choice from the options screen in Game.soundEnabled and saves the resources.
 */
package app.buddy;

public class SoundOptionAction implements Action {
    final OptionsScreen owner;

    SoundOptionAction(OptionsScreen owner) {
        this.owner = owner;
    }

    public void run() {
        // Only indices 0 and 1 set the flag and save; other indices do neither.
        switch (OptionsScreen.soundOption(owner).getSelectedIndex()) {
            case 0:
                Game.soundEnabled = true;
                Resources.getInstance().save();
                break;
            case 1:
                Game.soundEnabled = false;
                Resources.getInstance().save();
                break;
        }
    }
}
