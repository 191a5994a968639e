package unnamed;

public class SortDescCommand implements Action {
	final MainMenuScreen owner;

	SortDescCommand(MainMenuScreen owner) {
		this.owner = owner;
	}

	/**
	 * Sorts the list Z-A. The sort flag of the current mode becomes 2, so buildInfoMenu() then offers A-Z.
	 */
	public void run() {
		if (owner.currentMode == 0) {
			GameUi.aL = 2;
		} else {
			GameUi.aM = 2;
		}
		owner.menu.refresh();
	}
}
