/*
 * Registers a new user from the options form when OptionsForm.validate passes, showing a wait
 * message first.
 */
package unnamed;

public class SubmitAction implements Action {
    final OptionsForm form;

    SubmitAction(OptionsForm form) {
        this.form = form;
    }

    public void run() {
        if (OptionsForm.validate(this.form)) {
            GameUi.showProgress(Resources.getInstance().pleaseWaitText);
            // The user name is lowercased, the birth date goes as a Long of its time, and the mode
            // is the one set by SetModeAction.
            AppController.getInstance().register(this.form.userNameField.getText().toLowerCase(), this.form.passwordField.getText(), this.form.fullNameField.getText(), this.form.emailField.getText(), new Long(this.form.birthDateField.getTime()), this.form.phoneField.getText(), OptionsForm.getMode(this.form));
        }
    }
}
