/*
 * Clears the settings form's options, then calls GameUi.applySettings so the cleared state is
 * applied.
 */
package unnamed;

public class ClearOptionsAction implements Action {
    final SettingsForm form;

    ClearOptionsAction(SettingsForm form) {
        this.form = form;
    }

    public void run() {
        SettingsForm.clearOptions(this.form);
        GameUi.applySettings();
    }
}
