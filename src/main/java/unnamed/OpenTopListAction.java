/*
 * Clears status and opens the file named "tl" with the true flag set.
 */
package unnamed;

public class OpenTopListAction implements Action{

	final SaveListScreen owner;

	OpenTopListAction(SaveListScreen owner) {
		this.owner = owner;
	}

	public void run() {
		GameUi.clearStatus();
		AppController.getInstance().openFile("tl", 0, true);
	}

}
