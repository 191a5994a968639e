package unnamed;

public class ReloadCommand implements Action {
	final MainMenuScreen owner;

	ReloadCommand(MainMenuScreen owner) {
		this.owner = owner;
	}

	/**
	 * Opens the status items at -1.
	 */
	public void run() {
		owner.x();
		MainMenuScreen.refreshStatusItems(owner);
		owner.h(13, -1);
	}
}
