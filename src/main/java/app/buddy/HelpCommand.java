/*
 * Opens help by delegating to AppState.showHelp when run.
 */
package app.buddy;

public class HelpCommand implements Command2 {

    final MenuScreen owner;

    HelpCommand(MenuScreen owner) {
        this.owner = owner;
    }

    public void run() {
        AppState.showHelp();
    }
}
