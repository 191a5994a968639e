/*
 * Closes the owner's view, clears the owner's state and the dialog, then shows the menu notice,
 * passing 3.
 */
package app.buddy;

public class ReturnToMenuCommand implements Command2 {


    final MenuScreen owner;

    ReturnToMenuCommand(MenuScreen owner) {
        this.owner = owner;
    }

    public void run() {
        owner.view.close();
        owner.clearState();
        AppState.closeDialog();
        AppState.showNotice(Strings.getInstance().menuNotice, 3);
    }
}
