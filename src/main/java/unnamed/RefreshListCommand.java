/*
 * Opens a submenu of the shared settings, logout and logout-all items at refreshPosition, which
 * starts at -1 and is not computed by layoutBar().
 */
package unnamed;

public class RefreshListCommand implements Action {
	final MainMenuScreen owner;

	RefreshListCommand(MainMenuScreen owner) {
		this.owner = owner;
	}

	public void run() {
		owner.clearSubmenu();
		owner.addSubmenuItem(MainMenuScreen.settingsButton);
		owner.addSubmenuItem(MainMenuScreen.logoutButton);
		owner.addSubmenuItem(MainMenuScreen.logoutAllButton);
		owner.showSubmenu(13, owner.refreshPosition);
	}
}
