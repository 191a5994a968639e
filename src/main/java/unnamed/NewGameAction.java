/*
 * Clears status, marks the screen dirty and opens a file through the controller's two-argument
 * openFile.
 */
package unnamed;

public class NewGameAction implements Action{

	final SaveListScreen owner;

	NewGameAction(SaveListScreen owner) {
		this.owner = owner;
	}

	public void run() {
		GameUi.clearStatus();
		owner.dirty = true;
		AppController.getInstance().openFile(0, false);
	}

}
