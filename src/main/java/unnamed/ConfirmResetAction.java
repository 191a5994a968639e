/*
 * Shows a yes/no dialog under the reset title whose yes step depends on the owner's type.
 */
package unnamed;

public class ConfirmResetAction implements Action{

	final SaveListScreen owner;

	ConfirmResetAction(SaveListScreen owner) {
		this.owner = owner;
	}

	public void run() {
		// Type 2 confirms with ResetConfirmAction; any other type confirms with DeleteAction,
		// which deletes the owner's named entry and closes the menu.
		if (owner.type == 2) {
			String[] titles = { Resources.getStrings().yesLabel, Resources.getStrings().noLabel };
			Action[] cmds = { new ResetConfirmAction(this), GameUi.cancelAction };
			GameUi.showDialog(Resources.getStrings().resetTitle, titles, cmds, 1);
		} else {
			String[] titles = { Resources.getStrings().yesLabel, Resources.getStrings().noLabel };
			Action[] cmds = { new DeleteAction(this), GameUi.cancelAction };
			GameUi.showDialog(Resources.getStrings().resetTitle, titles, cmds, 1);
		}
	}

	static SaveListScreen getOwner(ConfirmResetAction action) {
		return action.owner;
	}

}
