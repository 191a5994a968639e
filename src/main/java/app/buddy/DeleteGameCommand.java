/*
 * Shows a deleting progress notice, then asks the platform to delete the game with the id of the
 * view's current item.
 */
package app.buddy;

public class DeleteGameCommand implements Command2 {

    final MenuScreen owner;

    DeleteGameCommand(MenuScreen owner) {
        this.owner = owner;
    }

    public void run() {
        AppState.showProgress(Strings.getInstance().deletingText);
        Platform.getInstance().deleteGame(owner.view.getCurrent().getId());
    }
}
