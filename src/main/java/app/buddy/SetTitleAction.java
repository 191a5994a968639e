/*
 * Stores Progress.targetName, wrapped in marker characters, as Game.pendingInput; nothing is sent
 * from here.
 */
package app.buddy;

public class SetTitleAction implements Action {

    SetTitleAction(MapScreen screen) {
        this.screen = screen;
    }

    public void run() {
        Game.pendingInput = "#\u001b" + Progress.targetName + "#";
    }

    final MapScreen screen;
}
