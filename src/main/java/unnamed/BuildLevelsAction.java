/*
 * Rebuilds the owner's item list with one entry per Flags.saves element, each starting that save
 * by index.
 */
package unnamed;

public class BuildLevelsAction implements Action{

	final SaveListScreen owner;

	BuildLevelsAction(SaveListScreen owner) {
		this.owner = owner;
	}

	public void run() {
		owner.clearItems();

		for (int i = 0; i < Flags.saves.length; i++) {
			MenuItem item = new MenuItem(Flags.saves[i].getTitle(), new LevelStartAction(this, i));
			owner.addItem(item);
		}

		// Six or fewer entries get the owner's top Y; more pass -1 to placeItems.
		if (Flags.saves.length <= 6) {
			owner.placeItems(13, SaveListScreen.getTopY(owner));
		} else {
			owner.placeItems(13, -1);
		}
	}

}
