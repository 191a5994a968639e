package unnamed;

public class EditNameConfirmCommand implements Action {
	final EditNameCommand owner;

	EditNameConfirmCommand(EditNameCommand owner) {
		this.owner = owner;
	}

	/**
	 * The null check runs on the raw input, but the length and duplicate checks run on
	 * StringUtil.trim of it. A duplicate shows aW without the duration argument.
	 */
	public void run() {
		if (GameUi.inputBox.getText() != null && StringUtil.trim(GameUi.inputBox.getText()).length() > 0) {
			if (EditNameCommand.getScreen(owner).menu.contains(StringUtil.trim(GameUi.inputBox.getText()))) {
				//Already a contact or group, display message.
				GameUi.showMessage(Resources.getInstance().aW);
			} else {
				// The old name from getSelectedGroup().e() must be sent before the next two lines overwrite it
				// locally.
				AppController.getInstance().rename(EditNameCommand.getScreen(owner).menu.getSelectedGroup().e(),
						GameUi.inputBox.getText(), EditNameCommand.getScreen(owner).currentMode);
				EditNameCommand.getScreen(owner).menu.getSelectedGroup().b(GameUi.inputBox.getText());
				EditNameCommand.getScreen(owner).menu.getSelectedGroup().e(GameUi.inputBox.getText());
				EditNameCommand.getScreen(owner).menu.refresh();
				GameUi.closeDialog();
			}
		} else {
			GameUi.showTimedMessage(Resources.getInstance().be, 5);
		}
	}
}
