package unnamed;

public class RefreshInfoCommand implements Action {
	final MainMenuScreen owner;

	RefreshInfoCommand(MainMenuScreen owner) {
		this.owner = owner;
	}

	/**
	 * menu.getSelectedContact() must not be null. It is read after GameUi.showCharacterSelect().
	 */
	public void run() {
		GameUi.showCharacterSelect();
		CharacterSelectScreen.statusText = owner.menu.getSelectedContact().getId();
	}
}
