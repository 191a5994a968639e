/*
 * Clears status and asks the controller to open a fixed help path.
 */
package unnamed;

public class OpenHelpAction implements Action{

	final SaveListScreen owner;

	OpenHelpAction(SaveListScreen owner) {
		this.owner = owner;
	}

	public void run() {
		GameUi.clearStatus();
		AppController.getInstance().openUrl("ola/help/2010/05/113");
	}

}
