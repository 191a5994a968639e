/*
 * Builds a submenu with one play item per Flags.entries element; six or fewer entries open at
 * listY, more at -1.
 */
package unnamed;

public class ItemListCommand implements Action {
	final MainMenuScreen owner;

	ItemListCommand(MainMenuScreen owner) {
		this.owner = owner;
	}

	public void run() {
		owner.clearSubmenu();
		for (int i = 0; i < Flags.entries.length; i++) {
			// Each item keeps its own index, so the third item plays Flags.entries[2].
			owner.addSubmenuItem(new MenuItem(Flags.entries[i].getTitle(), new ItemPlayCommand(this, i)));
		}
		if (Flags.entries.length <= 6) {
			owner.showSubmenu(13, owner.listY);
		} else {
			owner.showSubmenu(13, -1);
		}
	}
}
