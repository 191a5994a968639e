/*
 * Command that closes the page and shows the screen held in AppState.napAccount.
 */
package app.buddy;

public class ShowAccountAction implements Command2 {

    ShowAccountAction() {}

    public void run() {
        AppState.closePage();
        AppState.showScreen(AppState.napAccount);
    }
}
