package app.buddy;

public class NotifyOptionAction implements Action {
    final OptionsScreen owner;

    NotifyOptionAction(OptionsScreen owner) {
        this.owner = owner;
    }

    public void run() {
        // Only index 0 enables smooth scrolling; the toggle label is shown either way.
        Game.smoothScroll = (OptionsScreen.scrollOption(owner).getSelectedIndex() == 0);
        Game.showText(AppContext.getInstance().toggleLabel);
    }
}
