/*
 * Opens the share dialog, whose yes step is ShareConfirmAction.
 */
package unnamed;

public class ShareListAction implements Action{

	final SaveListScreen owner;

	ShareListAction(SaveListScreen owner) {
		this.owner = owner;
	}

	public void run() {
		String[] titles = { Resources.getStrings().yesLabel, Resources.getStrings().noLabel };
		Action[] cmds = { new ShareConfirmAction(this), GameUi.cancelAction };
		GameUi.showDialog(Resources.getStrings().shareTitle, titles, cmds, 4);
		// After showDialog, the text field gets a '#' appended and a 50-character limit.
		GameUi.messageField.appendText("#");
		GameUi.messageField.setMaxLength(50);
	}

}
