package app.buddy;

public class QuitAction implements Action {

    QuitAction(MapScreen screen) {
        this.screen = screen;
    }

    /**
     * Popup with the delete, view and start commands. Position -1 is passed on to showMenu.
     */
    public void run() {
        screen.clearMenuItems();
        screen.addMenuItem(MapScreen.loadCommand);
        screen.addMenuItem(MapScreen.viewCommand);
        screen.addMenuItem(MapScreen.quitCommand);
        screen.showMenu('\r', -1);
    }

    final MapScreen screen;
}
