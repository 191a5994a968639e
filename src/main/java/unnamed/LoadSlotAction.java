/*
 * Opens the file named in Flags.slots at the stored slot, after closing the menu and marking the
 * screen dirty.
 */
package unnamed;

public class LoadSlotAction implements Action{

	final SaveListScreen owner;

	private final int slot;

	LoadSlotAction(SaveListScreen owner, int slot) {
		this.owner = owner;
		this.slot = slot;
	}

	public void run() {
		GameUi.closeMenu();
		GameUi.clearStatus();
		owner.dirty = true;
		AppController.getInstance().openFile(Flags.slots[slot], 0, false);
	}

}
