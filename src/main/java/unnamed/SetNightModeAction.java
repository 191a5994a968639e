/*
 * Sets GameUi.nightMode from the choice, on for index 0 and off for index 1, and saves Statistics
 * after each change.
 */
package unnamed;

public class SetNightModeAction implements Action {
    final SettingsForm form;

    SetNightModeAction(SettingsForm form) {
        this.form = form;
    }

    public void run() {
        switch (SettingsForm.getNightModeChoice(this.form).getSelectedIndex()) {
            case 0:
                GameUi.nightMode = true;
                Statistics.getInstance().save();
                return;
            case 1:
                GameUi.nightMode = false;
                Statistics.getInstance().save();
                return;
            default:
                // Other indexes change nothing and skip the save.
                return;
        }
    }
}
