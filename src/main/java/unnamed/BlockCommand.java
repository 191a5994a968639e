package unnamed;

public class BlockCommand implements Action {
	final MainMenuScreen owner;

	BlockCommand(MainMenuScreen owner) {
		this.owner = owner;
	}

	/**
	 * Blocks the selected contact; a group selection does nothing.
	 */
	public void run() {
		if (!owner.menu.isGroupSelected() && owner.menu.getSelectedId() != null) {
			GameUi.showProgress(Resources.getInstance().al);
			AppController.getInstance().blockUser(owner.menu.getSelectedId());
		}
	}
}
