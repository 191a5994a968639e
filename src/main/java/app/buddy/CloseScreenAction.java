/*
 * Command that does nothing but close the current screen through AppState.closeScreen.
 */
package app.buddy;

public class CloseScreenAction implements Command2 {

    CloseScreenAction() {}

    public void run() {
        AppState.closeScreen();
    }
}
