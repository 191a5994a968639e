/*
 * Command that closes the current page before opening the menu.
 */
package app.buddy;

public class OpenMenuAction implements Command2 {

    OpenMenuAction() {}

    public void run() {
        AppState.closePage();
        AppState.openMenu();
    }
}
