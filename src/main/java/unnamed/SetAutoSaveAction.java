/*
 * Copies the auto-save choice into Flags.autoSave: index 0 sets it true and index 1 sets it false.
 */
package unnamed;

public class SetAutoSaveAction implements Action {
    final SettingsForm form;

    SetAutoSaveAction(SettingsForm form) {
        this.form = form;
    }

    public void run() {
        switch (SettingsForm.getAutoSaveChoice(this.form).getSelectedIndex()) {
            case 0:
                Flags.autoSave = true;
                return;
            case 1:
                Flags.autoSave = false;
                return;
            default:
                // Any other index leaves the flag unchanged.
                return;
        }
    }
}
