package unnamed;

public class ToggleInfoCommand implements Action {
	final MainMenuScreen owner;

	ToggleInfoCommand(MainMenuScreen owner) {
		this.owner = owner;
	}

	/**
	 * Opens the f() items at lockY, beside editButton.
	 */
	public void run() {
		owner.clearSubmenu();
		owner.f();
		owner.showSubmenu(13, owner.lockY);
	}
}
