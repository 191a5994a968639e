package unnamed;

public class ChangePasswordCommand implements Action {
	final MainMenuScreen owner;

	ChangePasswordCommand(MainMenuScreen owner) {
		this.owner = owner;
	}

	/**
	 * GameUi.closeDialog() runs before the dialog, which is type 8.
	 */
	public void run() {
		String[] labels = {Resources.a().M, Resources.a().y};
		Action[] actions = {new PasswordChangeConfirmCommand(this), GameUi.cancelAction};
		GameUi.closeDialog();
		GameUi.showDialog(Resources.a().bW, labels, actions, 8);
	}
}
