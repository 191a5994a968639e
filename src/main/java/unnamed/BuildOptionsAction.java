/*
 * Replaces the owner's items with a fixed options list of static items from Flags, MainMenuForm
 * and MainMenuScreen, laid out at the owner's bottom Y.
 */
package unnamed;

public class BuildOptionsAction implements Action{

	final SaveListScreen owner;

	BuildOptionsAction(SaveListScreen owner) {
		this.owner = owner;
	}

	public void run() {
		owner.clearItems();

		// kenItem is null until a MainMenuForm is built and after clears().
		owner.addItem(MainMenuForm.kenItem);
		owner.addItem(Flags.getOrderItem());
		owner.addItem(Flags.soundItem);
		owner.addItem(Flags.getViewItem());
		owner.addItem(Flags.hintItem);
		owner.addItem(MainMenuScreen.helpButton);
		owner.addItem(Flags.helpItemB);
		owner.addItem(MainMenuScreen.exitButton);
		owner.addItem(Flags.exitItem);

		owner.placeItems(13, SaveListScreen.getBottomY(owner));
	}

}
