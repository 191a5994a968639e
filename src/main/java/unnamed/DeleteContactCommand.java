package unnamed;

public class DeleteContactCommand implements Action {
	final MainMenuScreen owner;

	DeleteContactCommand(MainMenuScreen owner) {
		this.owner = owner;
	}

	/**
	 * When menu.c() is true, a non-empty b() list on k() blocks the delete with message aY.
	 * Otherwise the user confirms deleting k(), or removing l() from k().
	 */
	public void run() {
		if (owner.menu.c()) {
			if (owner.menu.k().b() != null && owner.menu.k().b().length > 0) {
				GameUi.showMessage(Resources.a().aY);
			} else {
				String[] labels = {Resources.a().r, Resources.a().s};
				Action[] actions = {new DeleteConfirmCommand(this), GameUi.cancelAction};
				GameUi.showDialog(Resources.a().aZ + " " + owner.menu.k().g() + "?", labels, actions, 1);
			}
		} else {
			String[] labels = {Resources.a().r, Resources.a().s};
			Action[] actions = {new RemoveConfirmCommand(this), GameUi.cancelAction};
			GameUi.showDialog(Resources.a().ba + " " + owner.menu.l() + "?", labels, actions, 1);
		}
	}

	static MainMenuScreen getScreen(DeleteContactCommand command) {
		return command.owner;
	}
}
