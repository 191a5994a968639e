/*
 * Fills the shared submenu with filter, sort, exit and help items and opens it; buildItems() binds
 * this to contactsButton, which keeps the menu open.
 */
package unnamed;

public class DefaultLayoutCommand implements Action {
	final MainMenuScreen owner;

	DefaultLayoutCommand(MainMenuScreen owner) {
		this.owner = owner;
	}

	/**
	 * Opens at folderY, so the submenu lines up with the contactsButton row.
	 */
	public void run() {
		// The submenu is cleared first so that only these nine items are shown.
		owner.clearSubmenu();
		owner.addSubmenuItem(MainMenuForm.kenItem);
		owner.addSubmenuItem(Flags.getFilterItem());
		owner.addSubmenuItem(Flags.filterValue);
		owner.addSubmenuItem(Flags.getSortItem());
		owner.addSubmenuItem(Flags.sortValue);
		owner.addSubmenuItem(MainMenuScreen.exitButton);
		owner.addSubmenuItem(Flags.exitSpacer);
		owner.addSubmenuItem(MainMenuScreen.helpButton);
		owner.addSubmenuItem(Flags.helpSpacer);
		owner.showSubmenu(13, owner.folderY);
	}
}
