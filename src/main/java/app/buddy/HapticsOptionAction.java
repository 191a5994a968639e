package app.buddy;

public class HapticsOptionAction implements Action {
    final OptionsScreen owner;

    HapticsOptionAction(OptionsScreen owner) {
        this.owner = owner;
    }

    public void run() {
        // Only index 0 enables haptics; every other index disables them.
        Game.onlineEnabled = (OptionsScreen.hapticsOption(owner).getSelectedIndex() == 0);
    }
}
