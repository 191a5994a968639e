/*
 * Completion step of XTAction: hides the dialog and shows the sent text.
 */
package unnamed;

public class XTDoneAction implements Action{

	final XTAction owner;

	XTDoneAction(XTAction owner) {
		this.owner = owner;
	}

	public void run() {
		GameUi.hideDialog();
		GameUi.showMessage(Resources.getStrings().sentText);
	}

}
