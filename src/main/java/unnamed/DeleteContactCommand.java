package unnamed;

public class DeleteContactCommand implements Action {
	final MainMenuScreen owner;

	DeleteContactCommand(MainMenuScreen owner) {
		this.owner = owner;
	}

	/**
	 * When menu.isGroupSelected() is true, a non-empty b() list on getSelectedGroup() blocks the delete with message aY.
	 * Otherwise the user confirms deleting getSelectedGroup(), or removing getSelectedId() from it.
	 */
	public void run() {
		if (owner.menu.isGroupSelected()) {
			if (owner.menu.getSelectedGroup().b() != null && owner.menu.getSelectedGroup().b().length > 0) {
				GameUi.showMessage(Resources.getInstance().aY);
			} else {
				String[] labels = {Resources.getInstance().r, Resources.getInstance().s};
				Action[] actions = {new DeleteConfirmCommand(this), GameUi.cancelAction};
				GameUi.showDialog(Resources.getInstance().aZ + " " + owner.menu.getSelectedGroup().g() + "?", labels, actions, 1);
			}
		} else {
			String[] labels = {Resources.getInstance().r, Resources.getInstance().s};
			Action[] actions = {new RemoveConfirmCommand(this), GameUi.cancelAction};
			GameUi.showDialog(Resources.getInstance().ba + " " + owner.menu.getSelectedId() + "?", labels, actions, 1);
		}
	}

	static MainMenuScreen getScreen(DeleteContactCommand command) {
		return command.owner;
	}
}
