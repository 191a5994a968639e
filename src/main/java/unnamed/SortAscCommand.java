package unnamed;

public class SortAscCommand implements Action {
	final MainMenuScreen owner;

	SortAscCommand(MainMenuScreen owner) {
		this.owner = owner;
	}

	/**
	 * Sorts the list A-Z. The sort flag of the current mode leaves 2, so buildInfoMenu() then offers Z-A.
	 */
	public void run() {
		if (owner.currentMode == 0) {
			GameUi.aL = 1;
		} else {
			GameUi.aM = 1;
		}
		owner.menu.refresh();
	}
}
