package app.buddy;

public class BackAction2 implements Action {

    BackAction2(MapScreen screen) {
        this.screen = screen;
    }

    /**
     * Fills the popup with the compact-view toggle, added only while compact view is off, then the
     * start and save commands. Every branch opens it at nextY.
     */
    public void run() {
        screen.clearMenuItems();
        if (!AppState.compactView) {
            screen.addMenuItem(ViewToggle.compactCommand);
        }

        screen.addMenuItem(MapScreen.startCommand);
        screen.addMenuItem(MapScreen.saveCommand);
        if (MapScreen.mode == 2) {
            if ((MapScreen.currentName == null) || (!MapScreen.currentName.toLowerCase().equals(
                    RankService.getInstance().ownName))) {
                screen.showMenu('\r', MapScreen.getNextY(screen));
            } else {
                screen.showMenu('\r', MapScreen.getNextY(screen));
            }
        } else {
            screen.showMenu('\r', MapScreen.getNextY(screen));
        }
    }

    final MapScreen screen;
}
