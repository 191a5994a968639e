/*
 * Stores the chosen mode on the options form through OptionsForm.setMode; SubmitAction later reads
 * it when registering.
 */
package unnamed;

public class SetModeAction implements Action {
    final OptionsForm form;

    SetModeAction(OptionsForm form) {
        this.form = form;
    }

    public void run() {
        switch (OptionsForm.getModeChoice(this.form).getSelectedIndex()) {
            case 0:
                OptionsForm.setMode(this.form, (byte) 0);
                return;
            case 1:
                OptionsForm.setMode(this.form, (byte) 1);
                return;
            default:
                // Any index other than 0 or 1 becomes mode 3, so no index yields 2.
                OptionsForm.setMode(this.form, (byte) 3);
                return;
        }
    }
}
