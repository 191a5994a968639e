package app.buddy;

public class OnlineOptionAction implements Action {
    final OptionsScreen owner;

    OnlineOptionAction(OptionsScreen owner) {
        this.owner = owner;
    }

    public void run() {
        // Only index 0 enables online; every other index disables it.
        Game.onlineEnabled = (OptionsScreen.onlineOption(owner).getSelectedIndex() == 0);
    }
}
