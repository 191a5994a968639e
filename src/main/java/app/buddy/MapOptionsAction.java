/*
 * Refills the map screen's popup with the help and default commands from AppState, then shows it
 * at -1 rather than one of the screen's computed Y values.
 */
package app.buddy;

public class MapOptionsAction implements Action {

    MapOptionsAction(MapScreen screen) {
        this.screen = screen;
    }

    public void run() {
        screen.clearMenuItems();
        screen.addMenuItem(AppState.getHelpCommand());
        screen.addMenuItem(AppState.getDefaultCommand());
        screen.showMenu('\r', -1);
    }

    final MapScreen screen;
}
