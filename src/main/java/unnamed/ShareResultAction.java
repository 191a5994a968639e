/*
 * Completion step after ShareConfirmAction: hides the dialog and shows the share result text.
 */
package unnamed;

public class ShareResultAction implements Action{

	final ShareConfirmAction owner;

	ShareResultAction(ShareConfirmAction owner) {
		this.owner = owner;
	}

	public void run() {
		GameUi.hideDialog();
		GameUi.showMessage(Resources.getStrings().shareResultText);
	}

}
