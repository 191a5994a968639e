/*
 * Closes the menu first, then asks Platform to show the "faq" page.
 */
package app.buddy;

public class FaqAction implements Action {

    FaqAction() {}

    public void run() {
        AppController.closeMenu();
        Platform.getInstance().showPage("faq");
    }
}
