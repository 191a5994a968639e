package unnamed;

public class RefreshInfoCommand implements Action {
	final MainMenuScreen owner;

	RefreshInfoCommand(MainMenuScreen owner) {
		this.owner = owner;
	}

	/**
	 * menu.m() must not be null. It is read after GameUi.showCharacterSelect().
	 */
	public void run() {
		GameUi.showCharacterSelect();
		CharacterSelectScreen.statusText = owner.menu.m().getId();
	}
}
