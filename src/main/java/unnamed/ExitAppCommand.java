package unnamed;

public class ExitAppCommand implements Action {
	final MainMenuScreen owner;

	ExitAppCommand(MainMenuScreen owner) {
		this.owner = owner;
	}

	/**
	 * This is bound to playersButton in MainMenuScreen.buildItems().
	 */
	public void run() {
		GameUi.showCharacterSelect();
	}
}
