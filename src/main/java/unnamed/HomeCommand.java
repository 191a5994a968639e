package unnamed;

public class HomeCommand implements Action {
	final MainMenuScreen owner;

	HomeCommand(MainMenuScreen owner) {
		this.owner = owner;
	}

	/**
	 * Opens the home page of the selected contact; a group selection does nothing.
	 */
	public void run() {
		if (!owner.menu.isGroupSelected() && owner.menu.getSelectedId() != null) {
			GameUi.openHome(owner.menu.getSelectedId());
		}
	}
}
