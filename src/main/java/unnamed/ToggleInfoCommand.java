package unnamed;

public class ToggleInfoCommand implements Action {
	final MainMenuScreen owner;

	ToggleInfoCommand(MainMenuScreen owner) {
		this.owner = owner;
	}

	/**
	 * Opens the buildInfoMenu() items at lockY, beside editButton.
	 */
	public void run() {
		owner.clearSubmenu();
		owner.buildInfoMenu();
		owner.showSubmenu(13, owner.lockY);
	}
}
