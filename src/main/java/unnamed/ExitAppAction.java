/*
 * Exit action for the save list screen: it drops any open message and the busy indicator, then
 * leaves the application.
 */
package unnamed;

public class ExitAppAction implements Action{

	final SaveListScreen owner;

	ExitAppAction(SaveListScreen owner) {
		this.owner = owner;
	}

	public void run() {
		// Clears the status before exiting.
		GameUi.clearStatus();
		AppController.getInstance().exit();
	}

}
