/*
 * When a current name exists, marks the game busy and asks RankService to open that name's map
 * with the flags true and false.
 */
package app.buddy;

public class OpenMapAction implements Action {

    OpenMapAction(MapScreen screen) {
        this.screen = screen;
    }

    public void run() {
        if (MapScreen.currentName != null) {
            Game.setBusy(true);
            RankService.getInstance().openMap(MapScreen.currentName, true, false);
        }
    }

    final MapScreen screen;
}
