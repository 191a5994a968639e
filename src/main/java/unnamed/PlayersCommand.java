package unnamed;

public class PlayersCommand implements Action {
	final MainMenuScreen owner;

	PlayersCommand(MainMenuScreen owner) {
		this.owner = owner;
	}

	/**
	 * This is bound to playersButton in MainMenuScreen.buildItems().
	 */
	public void run() {
		GameUi.showCharacterSelect();
	}
}
