/*
 * Copies the track choice into Flags.trackEnabled: index 0 sets it true and index 1 sets it false.
 */
package unnamed;

public class SetTrackAction implements Action {
    final SettingsForm form;

    SetTrackAction(SettingsForm form) {
        this.form = form;
    }

    public void run() {
        switch (SettingsForm.getTrackChoice(this.form).getSelectedIndex()) {
            case 0:
                Flags.trackEnabled = true;
                return;
            case 1:
                Flags.trackEnabled = false;
                return;
            default:
                // Any other index leaves the flag unchanged.
                return;
        }
    }
}
