/*
 * Asks for yes/no confirmation under the delete title; yes runs DeleteConfirmAction, which removes
 * the owning screen's named file, and no runs the shared cancel action.
 */
package unnamed;

public class ConfirmDeleteAction2 implements Action{

	final SaveListScreen owner;

	ConfirmDeleteAction2(SaveListScreen owner) {
		this.owner = owner;
	}

	public void run() {
		String[] titles = { Resources.getStrings().yesLabel, Resources.getStrings().noLabel };
		Action[] cmds = { new DeleteConfirmAction(this), GameUi.cancelAction };
		GameUi.showDialog(Resources.getStrings().deleteTitle, titles, cmds, 1);
	}

	static SaveListScreen getOwner(ConfirmDeleteAction2 action) {
		return action.owner;
	}

}
