/*
 * A menu screen with layout type 1 whose confirm command runs HelpAction, bound to this screen so
 * the dialog can read optionChoice.
 */
package app.buddy;

public class HelpScreen extends MenuScreen {

    public HelpScreen() {
        layoutType = 1;
        // reset runs before confirmCommand is assigned, and layoutItems runs after it, so the
        // laid-out items include the new command.
        reset();
        confirmCommand = new MenuItem(AppContext.get().helpLabel, new HelpAction(this));
        layoutItems();
    }

    public void onShow() {
        // Game.lastScreen is recorded before the superclass shows this screen, so it holds the
        // screen that was current before the help screen.
        Game.lastScreen = Game.current;
        super.onShow();
    }
}
