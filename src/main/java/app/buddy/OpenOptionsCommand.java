/*
 * Opens the options display by delegating to AppState.openOptions when run.
 */
package app.buddy;

public class OpenOptionsCommand implements Command2 {


    final MenuScreen owner;

    OpenOptionsCommand(MenuScreen owner) {
        this.owner = owner;
    }

    public void run() {
        AppState.openOptions();
    }
}
