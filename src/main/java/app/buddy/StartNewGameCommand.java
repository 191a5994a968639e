/*
 * Resets game state through AppState and shows a waiting display. It then asks the platform to
 * start a game for the current item's id, passing 0 and false.
 */
package app.buddy;

public class StartNewGameCommand implements Command2 {


    final MenuScreen owner;

    StartNewGameCommand(MenuScreen owner) {
        this.owner = owner;
    }

    public void run() {
        AppState.prepareNewGame();
        AppState.showWaiting();
        Platform.getInstance().startGame(owner.view.getCurrent().getId(), 0, false);
    }
}
