/*
 * Clears status and asks the controller to open another fixed help path.
 */
package unnamed;

public class OpenHelpTopicAction implements Action{

	final SaveListScreen owner;

	OpenHelpTopicAction(SaveListScreen owner) {
		this.owner = owner;
	}

	public void run() {
		GameUi.clearStatus();
		AppController.getInstance().openUrl("ola/help/2010/03/bc");
	}

}
