/*
 * Opens the account submenu for accountButton; buildAccountMenu() picks its items from
 * currentMode.
 */
package unnamed;

public class ResetLayoutCommand implements Action {
	final MainMenuScreen owner;

	ResetLayoutCommand(MainMenuScreen owner) {
		this.owner = owner;
	}

	/**
	 * Shows the buildAccountMenu() items at -1.
	 */
	public void run() {
		owner.clearSubmenu();
		owner.buildAccountMenu();
		owner.showSubmenu(13, -1);
	}
}
