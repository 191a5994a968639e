package app.buddy;

public class ConfirmMenuAction implements Action {

    ConfirmMenuAction(MapScreen screen) {
        this.screen = screen;
    }

    /**
     * Fills the popup with the compact-view toggle, added only while compact view is off, then the
     * replay and exit commands. Every branch opens it at confirmY.
     */
    public void run() {
        screen.clearMenuItems();
        if (!AppState.compactView) {
            screen.addMenuItem(ViewToggle.compactCommand);
        }

        screen.addMenuItem(MapScreen.replayCommand);
        screen.addMenuItem(MapScreen.exitCommand);
        if (MapScreen.mode == 2) {
            if ((MapScreen.currentName == null) || (!MapScreen.currentName.toLowerCase().equals(
                    RankService.getInstance().ownName))) {
                screen.showMenu('\r', MapScreen.getConfirmY(screen));
            } else {
                screen.showMenu('\r', MapScreen.getConfirmY(screen));
            }
        } else {
            screen.showMenu('\r', MapScreen.getConfirmY(screen));
        }
    }

    final MapScreen screen;
}
