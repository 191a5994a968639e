/*
 * Command that closes the page, resets the list and asks the platform to refresh it.
 */
package app.buddy;

public class RefreshListAction implements Command2 {

    RefreshListAction() {}

    public void run() {
        AppState.closePage();
        AppState.resetList();
        Platform.get().refresh();
    }
}
