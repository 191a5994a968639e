/*
 * Sets Flags.saveHistory true only for index 0; every other index, including unexpected ones, sets
 * it false.
 */
package unnamed;

public class SetHistoryAction implements Action {
    final SettingsForm form;

    SetHistoryAction(SettingsForm form) {
        this.form = form;
    }

    public void run() {
        if (SettingsForm.getHistoryChoice(this.form).getSelectedIndex() == 0) {
            Flags.saveHistory = true;
        } else {
            Flags.saveHistory = false;
        }
    }
}
