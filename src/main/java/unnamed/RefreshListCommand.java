package unnamed;

public class RefreshListCommand implements Action {
	final MainMenuScreen owner;

	RefreshListCommand(MainMenuScreen owner) {
		this.owner = owner;
	}

	/**
	 * Opens at refreshPosition, which no code here changes from -1.
	 */
	public void run() {
		owner.x();
		owner.b(MainMenuScreen.mailboxButton);
		owner.b(MainMenuScreen.logoutButton);
		owner.b(MainMenuScreen.resetButton);
		owner.h(13, owner.refreshPosition);
	}
}
