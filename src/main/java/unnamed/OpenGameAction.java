/*
 * Clears status, then opens the owner's path, adding the owner's name only when the owner is not
 * local.
 */
package unnamed;

public class OpenGameAction implements Action{

	final SaveListScreen owner;

	OpenGameAction(SaveListScreen owner) {
		this.owner = owner;
	}

	public void run() {
		GameUi.clearStatus();
		if (SaveListScreen.isLocal(owner)) {
			AppController.getInstance().openFile(owner.path, false);
		} else {
			AppController.getInstance().openFile(owner.name, owner.path, false);
		}
	}

}
