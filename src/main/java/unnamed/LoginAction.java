package unnamed;

import com.mg.ola.me.main.OlaMEMIDlet;

/**
 * The login dialog's buttons (GameUi.showLogin): OK logs in with the two lines (user name, then
 * password; an empty one shows bq and sends nothing), Register opens the registration form.
 */
public class LoginAction implements Action {
	private final boolean register;

	LoginAction(boolean register) {
		this.register = register;
	}

	public void run() {
		String user = GameUi.textField.getText().trim().toLowerCase(), pass = GameUi.inputBox.getText();
		if (register) {
			GameUi.closeDialog();
			OlaMEMIDlet.display.setCurrent(new OptionsForm());
		} else if (user.length() == 0 || pass.length() == 0) {
			GameUi.showTimedMessage(Resources.get().bq, 5);
		} else {
			GameUi.closeDialog();
			GameUi.showProgress(Resources.get().pleaseWaitText);
			AppController.getInstance().login(user, pass);
		}
	}
}
