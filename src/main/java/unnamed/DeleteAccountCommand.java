/*
 * Opens the delete-account input dialog, with a DeleteAccountConfirmCommand as its confirm action
 * and the shared cancel action.
 */
package unnamed;

public class DeleteAccountCommand implements Action {
	final MainMenuScreen owner;

	DeleteAccountCommand(MainMenuScreen owner) {
		this.owner = owner;
	}

	/**
	 * Opens input dialog type 4 and then sets field inputBox with 99.
	 */
	public void run() {
		String[] labels = {Resources.getInstance().C, Resources.getInstance().y};
		Action[] actions = {new DeleteAccountConfirmCommand(this), GameUi.cancelAction};
		GameUi.showDialog(Resources.getInstance().ci, labels, actions, 4);
		GameUi.inputBox.setMaxLength(99);
	}

	/**
	 * The confirm command holds only this command, so it reaches the owning screen through this
	 * getter.
	 */
	static MainMenuScreen getScreen(DeleteAccountCommand command) {
		return command.owner;
	}
}
