/*
 * Checks the add-friend dialog's text and, when the name is new, sends an add-contact request,
 * closes the dialog and shows loading. It reaches the menu through the owning AddFriendCommand's
 * screen.
 */
package unnamed;

public class AddFriendConfirmCommand implements Action {
	final AddFriendCommand owner;

	AddFriendConfirmCommand(AddFriendCommand owner) {
		this.owner = owner;
	}

	public void run() {
		// StringUtil.trim runs again at each use rather than once; a null or empty trimmed text
		// shows aT.
		if (StringUtil.trim(GameUi.inputBox.getText()) != null && StringUtil.trim(GameUi.inputBox.getText()).length() > 0) {
			//Check if Contact / Group already exists.
			if (AddFriendCommand.getScreen(owner).menu.contains(StringUtil.trim(GameUi.inputBox.getText()))) {
				//Already a contact or group, display message.
				GameUi.showTimedMessage(Resources.getInstance().aW, 5);
			} else {
				AppController.getInstance().addContact(StringUtil.trim(GameUi.inputBox.getText()), (short) 0);
				GameUi.closeDialog();
				GameUi.showLoading();
			}
		} else {
			GameUi.showTimedMessage(Resources.getInstance().aT, 5);
		}
	}
}
