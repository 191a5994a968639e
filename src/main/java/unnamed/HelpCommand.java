package unnamed;

public class HelpCommand implements Action {
	final MainMenuScreen owner;

	HelpCommand(MainMenuScreen owner) {
		this.owner = owner;
	}

	/**
	 * This is bound to findUsersButton.
	 */
	public void run() {
		GameUi.y();
	}
}
