/*
 * Copies the vibrate choice into Flags.vibrate: index 0 sets it true and index 1 sets it false.
 */
package unnamed;

public class SetVibrateAction implements Action {
    final SettingsForm form;

    SetVibrateAction(SettingsForm form) {
        this.form = form;
    }

    public void run() {
        switch (SettingsForm.getVibrateChoice(this.form).getSelectedIndex()) {
            case 0:
                Flags.vibrate = true;
                return;
            case 1:
                Flags.vibrate = false;
                return;
            default:
                // Any other index leaves the flag unchanged.
                return;
        }
    }
}
