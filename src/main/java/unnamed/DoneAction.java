/*
 * Completion callback for SubmitMessageAction's send: hides the dialog and shows the saved text.
 */
package unnamed;

public class DoneAction implements Action{

	final SubmitMessageAction owner;

	DoneAction(SubmitMessageAction owner) {
		this.owner = owner;
	}

	public void run() {
		GameUi.hideDialog();
		GameUi.showMessage(Resources.getStrings().savedText);
	}

}
