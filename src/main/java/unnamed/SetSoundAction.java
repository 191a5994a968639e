/*
 * Enables sound only when choice index 0 is selected; any other index disables it.
 */
package unnamed;

public class SetSoundAction implements Action {
    final SettingsForm form;

    SetSoundAction(SettingsForm form) {
        this.form = form;
    }

    public void run() {
        GameUi.soundEnabled = SettingsForm.getSoundChoice(this.form).getSelectedIndex() == 0;
    }
}
