/*
 * Copies the backlight choice into Flags.backlight: index 0 sets it true and index 1 sets it
 * false.
 */
package unnamed;

public class SetBacklightAction implements Action {
    final SettingsForm form;

    SetBacklightAction(SettingsForm form) {
        this.form = form;
    }

    public void run() {
        switch (SettingsForm.getBacklightChoice(this.form).getSelectedIndex()) {
            case 0:
                Flags.backlight = true;
                return;
            case 1:
                Flags.backlight = false;
                return;
            default:
                // Any other index leaves the flag unchanged.
                return;
        }
    }
}
