/*
 * Sets Flags.quality to 0 for choice index 0 and to 1 for every other index.
 */
package unnamed;

public class SetQualityAction implements Action {
    final SettingsForm form;

    SetQualityAction(SettingsForm form) {
        this.form = form;
    }

    public void run() {
        switch (SettingsForm.getQualityChoice(this.form).getSelectedIndex()) {
            case 0:
                Flags.quality = 0;
                return;
            default:
                Flags.quality = 1;
                return;
        }
    }
}
