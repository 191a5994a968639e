/*
 * Opens a dialog under the delete-save title; its yes step, LoadSaveAction, reads
 * GameUi.messageField and opens the file typed there.
 */
package unnamed;

public class DeleteSaveAction implements Action{

	final SaveListScreen owner;

	DeleteSaveAction(SaveListScreen owner) {
		this.owner = owner;
	}

	public void run() {
		String[] titles = { Resources.getStrings().yesLabel, Resources.getStrings().noLabel };
		Action[] cmds = { new LoadSaveAction(this), GameUi.cancelAction };
		GameUi.showDialog(Resources.getStrings().deleteSaveTitle, titles, cmds, 4);
	}

	static SaveListScreen getOwner(DeleteSaveAction action) {
		return action.owner;
	}

}
