/*
 * Copies the notify choice into Flags.notifyEnabled: index 0 sets it true and index 1 sets it
 * false.
 */
package unnamed;

public class SetNotifyAction implements Action {
    final SettingsForm form;

    SetNotifyAction(SettingsForm form) {
        this.form = form;
    }

    public void run() {
        switch (SettingsForm.getNotifyChoice(this.form).getSelectedIndex()) {
            case 0:
                Flags.notifyEnabled = true;
                return;
            case 1:
                Flags.notifyEnabled = false;
                return;
            default:
                // Any other index leaves the flag unchanged.
                return;
        }
    }
}
