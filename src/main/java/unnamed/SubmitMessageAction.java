/*
 * Yes step of UploadAction: sends "ME ", the text, " @" and the user name, with DoneAction as
 * completion.
 */
package unnamed;

public class SubmitMessageAction implements Action{

	final UploadAction owner;

	SubmitMessageAction(UploadAction owner) {
		this.owner = owner;
	}

	public void run() {
		// Null or blank text does nothing and leaves the dialog open.
		if ((GameUi.messageField.getText() != null) 
				&& (StringUtil.trim(GameUi.messageField.getText()).length() > 0)) {
			GameUi.hideDialog();
			GameUi.clearStatus();
			GameUi.sendMessage("ME " + GameUi.messageField.getText() + " @" + GameUi.userName, String.valueOf(8031), new DoneAction(this));
		}
	}

}
