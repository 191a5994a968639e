/*
 * Resets the slot display by showing an empty text with a zero value.
 */
package unnamed;

public class ClearAction implements Action{

	final SaveListScreen owner;

	ClearAction(SaveListScreen owner) {
		this.owner = owner;
	}

	public void run() {
		SaveListScreen.showSlot("", 0L);
	}

}
