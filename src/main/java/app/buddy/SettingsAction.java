package app.buddy;

public class SettingsAction implements Action {

    SettingsAction() {}

    /**
     * Adds AppController.selectedContact right away, with no dialog first.
     */
    public void run() {
        AppController.addContact(AppController.selected);
    }
}
