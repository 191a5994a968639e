package unnamed;

public class DefaultLayoutCommand implements Action {
	final MainMenuScreen owner;

	DefaultLayoutCommand(MainMenuScreen owner) {
		this.owner = owner;
	}

	/**
	 * Opens at folderY, so the submenu lines up with the addFriendButton row.
	 */
	public void run() {
		owner.x();
		owner.b(MainMenuForm.kenItem);
		owner.b(LSQO.a());
		owner.b(LSQO.as);
		owner.b(LSQO.b());
		owner.b(LSQO.at);
		owner.b(MainMenuScreen.exitButton);
		owner.b(LSQO.aq);
		owner.b(MainMenuScreen.helpButton);
		owner.b(LSQO.ar);
		owner.h(13, owner.folderY);
	}
}
