package unnamed;

public class DeleteAccountConfirmCommand implements Action {
	final DeleteAccountCommand owner;

	DeleteAccountConfirmCommand(DeleteAccountCommand owner) {
		this.owner = owner;
	}

	/**
	 * OK of the delete-account dialog: an empty password keeps the dialog open with message bq.
	 * Otherwise the dialog closes and the account is deleted on the server (which checks the password).
	 */
	public void run() {
		if (GameUi.inputBox.getText() == null || StringUtil.trim(GameUi.inputBox.getText()).length() <= 0) {
			GameUi.showTimedMessage(Resources.getInstance().bq, 5);
		} else {
			GameUi.closeDialog();
			GameUi.showProgress(Resources.getInstance().al);
			AppController.getInstance().deleteAccount(GameUi.inputBox.getText());
		}
	}
}
