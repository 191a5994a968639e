package unnamed;

public class FindUsersCommand implements Action {
	final MainMenuScreen owner;

	FindUsersCommand(MainMenuScreen owner) {
		this.owner = owner;
	}

	/**
	 * This is bound to findUsersButton.
	 */
	public void run() {
		FilterScreen.open();
	}
}
