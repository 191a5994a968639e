/*
 * Clears status, marks the owning screen dirty and switches the controller to the home view.
 */
package unnamed;

public class GoHomeAction implements Action{

	final SaveListScreen owner;

	GoHomeAction(SaveListScreen owner) {
		this.owner = owner;
	}

	public void run() {
		GameUi.clearStatus();
		owner.dirty = true;
		AppController.getInstance().showHome();
	}

}
