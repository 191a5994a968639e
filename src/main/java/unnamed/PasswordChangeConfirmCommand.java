package unnamed;

public class PasswordChangeConfirmCommand implements Action {
	final ChangePasswordCommand owner;

	PasswordChangeConfirmCommand(ChangePasswordCommand owner) {
		this.owner = owner;
	}

	/**
	 * inputBox must be non-empty. ap and ar must both be non-empty and equal, and ap needs at least 6
	 * characters, so "abc12" fails and "abc123" passes. Empty fields show bq.
	 */
	public void run() {
		if (GameUi.inputBox.j() != null && GameUi.inputBox.j().length() > 0) {
			if (GameUi.ap.j() == null || GameUi.ap.j().length() <= 0) {
				GameUi.showTimedMessage(Resources.a().bq, 5);
			} else if (GameUi.ar.j() == null || GameUi.ar.j().length() <= 0) {
				GameUi.showTimedMessage(Resources.a().bq, 5);
			} else if (!GameUi.ap.j().equals(GameUi.ar.j())) {
				GameUi.showTimedMessage(Resources.a().bA, 5);
			} else if (GameUi.ap.j().length() < 6) {
				GameUi.showTimedMessage(Resources.a().by, 5);
			} else {
				// When inputBox equals ap, no request is sent and GameUi.hideDialog() runs instead. Otherwise aD
				// is set before the request.
				if (!GameUi.inputBox.j().equals(GameUi.ap.j())) {
					GameUi.showProgress(Resources.a().al);
					GameUi.aD = true;
					AppController.getInstance().changePassword(GameUi.inputBox.j(), GameUi.ap.j());
				} else {
					GameUi.hideDialog();
				}
			}
		} else {
			GameUi.showTimedMessage(Resources.a().bq, 5);
		}
	}
}
