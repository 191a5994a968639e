/*
 * Asks Game to open the help screen's url field, with null as the first argument.
 */
package app.buddy;

public class OpenUrlAction implements Action {
    final HelpScreen2 owner;

    OpenUrlAction(HelpScreen2 owner) {
        this.owner = owner;
    }

    public void run() {
        Game.openUrl(null, owner.url);
    }
}
