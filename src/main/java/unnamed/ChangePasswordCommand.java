/*
 * Swaps any open dialog for the change-password dialog, whose confirm action checks and sends the
 * password fields.
 */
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
		// Labels pair with actions by position: M with the confirm command, y with the shared
		// cancel action.
		String[] labels = {Resources.getInstance().M, Resources.getInstance().y};
		Action[] actions = {new PasswordChangeConfirmCommand(this), GameUi.cancelAction};
		GameUi.closeDialog();
		GameUi.showDialog(Resources.getInstance().bW, labels, actions, 8);
	}
}
