package unnamed;

public class PromptConfirmCommand implements Action {
	final MainMenuScreen owner;

	PromptConfirmCommand(MainMenuScreen owner) {
		this.owner = owner;
	}

	/**
	 * Yes of the askRename() question: renames the selected contact to the typed name (request 14, whose
	 * reply shows the list), with the checks EditNameConfirmCommand makes for a group.
	 */
	public void run() {
		String name = StringUtil.trim(GameUi.inputBox.getText());
		if (name == null || name.length() == 0) {
			GameUi.showTimedMessage(Resources.getInstance().be, 5);
		} else if (owner.menu.contains(name)) {
			GameUi.showMessage(Resources.getInstance().aW);
		} else {
			GameUi.closeDialog();
			GameUi.showLoading();
			AppController.getInstance().rename(owner.menu.getSelectedContact().getId(), name, owner.currentMode);
		}
	}
}
