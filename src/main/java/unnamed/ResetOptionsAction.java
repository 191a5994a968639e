/*
 * Resets the settings form's options, then calls GameUi.applySettings so the reset state is
 * applied.
 */
package unnamed;

public class ResetOptionsAction implements Action {
    final SettingsForm form;

    ResetOptionsAction(SettingsForm form) {
        this.form = form;
    }

    public void run() {
        SettingsForm.resetOptions(this.form);
        GameUi.applySettings();
    }
}
