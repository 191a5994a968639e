package unnamed;

public class AltHomeCommand implements Action {
	final MainMenuScreen owner;

	AltHomeCommand(MainMenuScreen owner) {
		this.owner = owner;
	}

	/**
	 * Alternate home (installed by useAltCommands()): opens the user's own home page.
	 */
	public void run() {
		GameUi.openHome(GameUi.userName);
	}
}
