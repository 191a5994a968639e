package app.buddy;

public class RefreshAction implements Action {

    RefreshAction(MapScreen screen) {
        this.screen = screen;
    }

    /**
     * Replaces the popup items with Game.customItems and opens the popup at customItemsY.
     */
    public void run() {
        screen.clearMenuItems();
        for (int i = 0; i < Game.customItems.length; ++i) {
            screen.addMenuItem(Game.customItems[i]);
        }
        screen.showMenu('\r', MapScreen.getCustomItemsY(screen));
    }

    final MapScreen screen;
}
