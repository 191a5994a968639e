/*
 * Closes the page, empties the list through resetList, then requests a platform refresh.
 */
package app.buddy;

public class ReloadListAction implements Command2 {

    ReloadListAction() {}

    public void run() {
        AppState.closePage();
        AppState.resetList();
        Platform.get().refresh();
    }
}
