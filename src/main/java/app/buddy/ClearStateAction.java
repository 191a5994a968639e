/*
 * Logout sequence: closes the page, clears the user store, shows the logout message, then
 * disconnects the platform.
 */
package app.buddy;

public class ClearStateAction implements Command2 {

    ClearStateAction() {}

    public void run() {
        AppState.closePage();
        AppState.getUserStore().clear();
        AppState.showInfo(Strings.get().logoutMessage);
        Platform.get().disconnect();
    }
}
