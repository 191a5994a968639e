package unnamed;

public class PasswordChangeConfirmCommand implements Action {
	final ChangePasswordCommand owner;

	PasswordChangeConfirmCommand(ChangePasswordCommand owner) {
		this.owner = owner;
	}

	/**
	 * inputBox must be non-empty. textField and passwordRepeatField must both be non-empty and equal, and textField needs at least 6
	 * characters, so "abc12" fails and "abc123" passes. Empty fields show bq.
	 */
	public void run() {
		if (GameUi.inputBox.getText() != null && GameUi.inputBox.getText().length() > 0) {
			if (GameUi.textField.getText() == null || GameUi.textField.getText().length() <= 0) {
				GameUi.showTimedMessage(Resources.getInstance().bq, 5);
			} else if (GameUi.passwordRepeatField.getText() == null || GameUi.passwordRepeatField.getText().length() <= 0) {
				GameUi.showTimedMessage(Resources.getInstance().bq, 5);
			} else if (!GameUi.textField.getText().equals(GameUi.passwordRepeatField.getText())) {
				GameUi.showTimedMessage(Resources.getInstance().bA, 5);
			} else if (GameUi.textField.getText().length() < 6) {
				GameUi.showTimedMessage(Resources.getInstance().by, 5);
			} else {
				// When inputBox equals textField, no request is sent and GameUi.hideDialog() runs instead. Otherwise passwordChanging
				// is set before the request.
				if (!GameUi.inputBox.getText().equals(GameUi.textField.getText())) {
					GameUi.showProgress(Resources.getInstance().al);
					GameUi.passwordChanging = true;
					AppController.getInstance().changePassword(GameUi.inputBox.getText(), GameUi.textField.getText());
				} else {
					GameUi.hideDialog();
				}
			}
		} else {
			GameUi.showTimedMessage(Resources.getInstance().bq, 5);
		}
	}
}
