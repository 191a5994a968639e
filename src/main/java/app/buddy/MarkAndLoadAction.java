/*
 * Help-list action: writes "1" into flag slot 20, saves the resources, and only then restarts the
 * game.
 */
package app.buddy;

public class MarkAndLoadAction implements Action {
    final HelpScreen2 owner;

    MarkAndLoadAction(HelpScreen2 owner) {
        this.owner = owner;
    }

    public void run() {
        Resources.flags[20] = "1";
        Resources.getInstance().save();
        Game.restart();	}
}
