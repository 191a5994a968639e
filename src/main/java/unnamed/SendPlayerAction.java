/*
 * Deletes the owning screen's entry, passing the dialog text as the second argument, then closes
 * the menu.
 */
package unnamed;

public class SendPlayerAction implements Action{

	final FirstSendAction owner;

	SendPlayerAction(FirstSendAction owner) {
		this.owner = owner;
	}

	public void run() {
		AppController.getInstance().deleteEntry(SendAction.getOwner(FirstSendAction.getOwner(owner)).name, GameUi.messageField.getText());
		GameUi.closeMenu();
	}

}
