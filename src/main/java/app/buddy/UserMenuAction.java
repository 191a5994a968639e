/*
 * Refills the popup with the delete, view and start commands, each of which acts on
 * Progress.targetName, and shows it at -1 rather than a computed Y.
 */
package app.buddy;

public class UserMenuAction implements Action {

    UserMenuAction(MapScreen screen) {
        this.screen = screen;
    }

    public void run() {
        screen.clearMenuItems();
        screen.addMenuItem(MapScreen.deleteCommand);
        screen.addMenuItem(MapScreen.viewCommand);
        screen.addMenuItem(MapScreen.startCommand);
        screen.showMenu('\r', -1);
    }

    final MapScreen screen;
}
