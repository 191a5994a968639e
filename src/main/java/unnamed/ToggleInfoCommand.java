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
		owner.x();
		owner.f();
		owner.h(13, owner.lockY);
	}
}
