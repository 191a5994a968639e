/*
 * Builds one play item per Flags.saves element; six or fewer open at secondListY, so seven saves
 * open at -1 instead.
 */
package unnamed;

public class SecondListCommand implements Action {
	final MainMenuScreen owner;

	SecondListCommand(MainMenuScreen owner) {
		this.owner = owner;
	}

	public void run() {
		owner.clearSubmenu();
		for (int i = 0; i < Flags.saves.length; i++) {
			owner.addSubmenuItem(new MenuItem(Flags.saves[i].getTitle(), new SecondItemPlayCommand(this, i)));
		}
		if (Flags.saves.length <= 6) {
			owner.showSubmenu(13, owner.secondListY);
		} else {
			owner.showSubmenu(13, -1);
		}
	}
}
