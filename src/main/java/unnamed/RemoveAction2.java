/*
 * Asks for yes/no confirmation under the remove title; yes runs RemoveConfirmAction, which removes
 * the owning screen's named file and closes the menu.
 */
package unnamed;

public class RemoveAction2 implements Action{

	final SaveListScreen owner;

	RemoveAction2(SaveListScreen owner) {
		this.owner = owner;
	}

	public void run() {
		String[] titles = { Resources.getStrings().yesLabel, Resources.getStrings().noLabel };
		Action[] cmds = { new RemoveConfirmAction(this), GameUi.cancelAction };
		GameUi.showDialog(Resources.getStrings().removeTitle, titles, cmds, 1);
	}

	static SaveListScreen getOwner(RemoveAction2 action) {
		return action.owner;
	}

}
