/*
 * Opens the upload dialog, with upload and no buttons, whose yes step is SubmitMessageAction.
 */
package unnamed;

public class UploadAction implements Action{

	final SaveListScreen owner;

	UploadAction(SaveListScreen owner) {
		this.owner = owner;
	}

	public void run() {
		String[] titles = { Resources.getStrings().uploadLabel, Resources.getStrings().noLabel };
		Action[] cmds = { new SubmitMessageAction(this), GameUi.cancelAction };
		GameUi.showDialog(Resources.getStrings().uploadTitle, titles, cmds, 4);
		// Set after showDialog: the text field wraps and takes up to 140 characters.
		GameUi.messageField.wrap = true;
		GameUi.messageField.setMaxLength(140);
	}

}
