/*
 * Yes step of SendAction for types other than 2: deletes the named entry, then closes the menu.
 */
package unnamed;

public class SendNobodyAction implements Action{

	final SendAction owner;

	SendNobodyAction(SendAction owner) {
		this.owner = owner;
	}

	public void run() {
		AppController.getInstance().deleteEntry(SendAction.getOwner(owner).name, null);
		GameUi.closeMenu();
	}

}
