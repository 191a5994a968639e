/*
 * Copies the key-lock choice into Flags.keyLock: index 0 sets it true and index 1 sets it false.
 */
package unnamed;

public class SetKeyLockAction implements Action {
    final SettingsForm form;

    SetKeyLockAction(SettingsForm form) {
        this.form = form;
    }

    public void run() {
        switch (SettingsForm.getKeyLockChoice(this.form).getSelectedIndex()) {
            case 0:
                Flags.keyLock = true;
                return;
            case 1:
                Flags.keyLock = false;
                return;
            default:
                // Any other index leaves the flag unchanged.
                return;
        }
    }
}
