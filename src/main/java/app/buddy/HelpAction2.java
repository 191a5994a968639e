package app.buddy;

public class HelpAction2 implements Action {

    HelpAction2() {}

    public void run() {
        // The menu is closed before the faq page is shown.
        AppController.closeMenu();
        Platform.getInstance().showPage("faq");
    }
}
