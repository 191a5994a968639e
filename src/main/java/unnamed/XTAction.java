/*
 * Clears status and sends "XT " plus the user name, with XTDoneAction as completion.
 */
package unnamed;

public class XTAction implements Action{

	final SaveListScreen owner;

	XTAction(SaveListScreen owner) {
		this.owner = owner;
	}

	public void run() {
		GameUi.clearStatus();
		GameUi.sendMessage("XT "+GameUi.userName, String.valueOf(8031), new XTDoneAction(this));
	}

}
