/*
 * Ends the application by delegating to AppState.exit when run.
 */
package app.buddy;

public class ExitCommand implements Command2 {


    final MenuScreen owner;

    ExitCommand(MenuScreen owner) {
        this.owner = owner;
    }

    public void run() {
        AppState.exit();
    }
}
