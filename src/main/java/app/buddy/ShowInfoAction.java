/*
 * Shows info for the screen's title, read through MapScreen.getTitle, with a null first argument.
 */
package app.buddy;

public class ShowInfoAction implements Action {

    ShowInfoAction(MapScreen screen) {
        this.screen = screen;
    }

    public void run() {
        Game.showInfo(null, MapScreen.getTitle(screen));
    }

    final MapScreen screen;
}
