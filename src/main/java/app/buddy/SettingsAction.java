package app.buddy;

public class SettingsAction implements Action {

    SettingsAction() {}

    /**
     * Adds AppController.selected right away, with no dialog first.
     */
    public void run() {
        AppController.addContact(AppController.selected);
    }
}
