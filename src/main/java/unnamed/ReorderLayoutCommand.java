/*
 * Shows a submenu of the two Flags options; it is bound to helpMenuButton, which keeps the menu
 * open.
 */
package unnamed;

public class ReorderLayoutCommand implements Action {
	final MainMenuScreen owner;

	ReorderLayoutCommand(MainMenuScreen owner) {
		this.owner = owner;
	}

	public void run() {
		owner.clearSubmenu();
		owner.addSubmenuItem(Flags.getPrimaryOption());
		owner.addSubmenuItem(Flags.getSecondaryOption());
		owner.showSubmenu(13, -1);
	}
}
