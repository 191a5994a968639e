/*
 * Switches compact view off before going back, so whatever shows next sees it off.
 */
package app.buddy;

public class ResumeAction implements Action {

    ResumeAction(MapScreen screen) {
        this.screen = screen;
    }

    public void run() {
        AppState.compactView = false;
        Game.goBack();
    }

    final MapScreen screen;
}
