package unnamed;

public class PlayersCommand implements Action {
	final MainMenuScreen owner;

	PlayersCommand(MainMenuScreen owner) {
		this.owner = owner;
	}

	/**
	 * This is bound to videoButton in MainMenuScreen.b().
	 */
	public void run() {
		GameUi.J();
	}
}
