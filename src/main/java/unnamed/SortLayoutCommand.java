package unnamed;

public class SortLayoutCommand implements Action {
	final MainMenuScreen owner;

	SortLayoutCommand(MainMenuScreen owner) {
		this.owner = owner;
	}

	/**
	 * Opens at sectionOneY, the top row of the bar. There are always 7 items, with yahooButton in
	 * mode 0 and lockButton otherwise.
	 */
	public void run() {
		owner.clearSubmenu();
		owner.addSubmenuItem(MainMenuScreen.refreshButton);
		owner.addSubmenuItem(MainMenuScreen.playersButton);
		owner.addSubmenuItem(MainMenuScreen.myProfileButton);
		owner.addSubmenuItem(MainMenuScreen.browserButton);
		if (owner.currentMode == 0) {
			owner.addSubmenuItem(MainMenuScreen.yahooButton);
		} else {
			owner.addSubmenuItem(MainMenuScreen.lockButton);
		}
		owner.addSubmenuItem(MainMenuScreen.logoutButton);
		owner.addSubmenuItem(MainMenuScreen.logoutAllButton);
		owner.showSubmenu(13, owner.sectionOneY);
	}
}
