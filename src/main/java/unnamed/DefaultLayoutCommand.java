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
		owner.b(Flags.getFilterItem());
		owner.b(Flags.filterValue);
		owner.b(Flags.getSortItem());
		owner.b(Flags.sortValue);
		owner.b(MainMenuScreen.exitButton);
		owner.b(Flags.exitSpacer);
		owner.b(MainMenuScreen.helpButton);
		owner.b(Flags.helpSpacer);
		owner.h(13, owner.folderY);
	}
}
