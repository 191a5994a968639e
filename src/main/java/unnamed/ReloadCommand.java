/*
 * Rebuilds the submenu from the private addStatusItems(), reached through refreshStatusItems, and
 * opens it at -1.
 */
package unnamed;

public class ReloadCommand implements Action {
	final MainMenuScreen owner;

	ReloadCommand(MainMenuScreen owner) {
		this.owner = owner;
	}

	public void run() {
		owner.clearSubmenu();
		MainMenuScreen.refreshStatusItems(owner);
		owner.showSubmenu(13, -1);
	}
}
