/*
 * Maps the language choice to Flags.language; indexes 0, 1 and 2 copy across unchanged.
 */
package unnamed;

public class SetLanguageAction implements Action {
    final SettingsForm form;

    SetLanguageAction(SettingsForm form) {
        this.form = form;
    }

    public void run() {
        switch (SettingsForm.getLanguageChoice(this.form).getSelectedIndex()) {
            case 0:
                Flags.language = 0;
                return;
            case 1:
                Flags.language = 1;
                return;
            case 2:
                Flags.language = 2;
                return;
            default:
                // Any other index, whether 3 or out of range, becomes 3.
                Flags.language = 3;
                return;
        }
    }
}
