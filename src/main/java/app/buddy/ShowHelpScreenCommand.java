/*
 * Leaves the current game through AppState, then shows the leave notice, passing 3.
 */
package app.buddy;

public class ShowHelpScreenCommand implements Command2 {


    final MenuScreen owner;

    ShowHelpScreenCommand(MenuScreen owner) {
        this.owner = owner;
    }

    public void run() {
        AppState.leaveGame();
        AppState.showNotice(Strings.getInstance().leaveNotice, 3);

    }
}
