/*
 * Opens the rename dialog, whose yes step is RenameConfirmAction.
 */
package unnamed;

public class RenameAction implements Action{

	final SaveListScreen owner;

	RenameAction(SaveListScreen owner) {
		this.owner = owner;
	}

	public void run() {
		String[] titles = { Resources.getStrings().yesLabel, Resources.getStrings().noLabel };
		Action[] cmds = { new RenameConfirmAction(this), GameUi.cancelAction };
		GameUi.showDialog(Resources.getStrings().renameTitle, titles, cmds, 4);
		// Runs after showDialog, so the '#' is added to the field as the dialog left it.
		GameUi.messageField.appendText("#");
	}

	static SaveListScreen getOwner(RenameAction action) {
		return action.owner;
	}

}
