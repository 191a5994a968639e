package unnamed;

public class EditNameCommand implements Action {
	final MainMenuScreen owner;

	EditNameCommand(MainMenuScreen owner) {
		this.owner = owner;
	}

	/**
	 * When menu.isGroupSelected() is true this asks for a new name. Otherwise it falls back to the askRename() prompt.
	 */
	public void run() {
		if (owner.menu.isGroupSelected()) {
			String[] labels = {Resources.getInstance().u, Resources.getInstance().s};
			Action[] actions = {new EditNameConfirmCommand(this), GameUi.cancelAction};
			GameUi.showDialog(Resources.getInstance().bc + " " + owner.menu.getSelectedGroup().e() + " " + Resources.getInstance().bd, labels, actions, 4);
		} else {
			owner.askRename();
		}
	}

	static MainMenuScreen getScreen(EditNameCommand command) {
		return command.owner;
	}
}
