package unnamed;

public class AddFriendCommand implements Action {
	final MainMenuScreen owner;

	AddFriendCommand(MainMenuScreen owner) {
		this.owner = owner;
	}

	public void run() {
		String[] labels = {Resources.getInstance().x, Resources.getInstance().y};
		Action[] actions = {new AddFriendConfirmCommand(this), GameUi.cancelAction};
		// Opens input dialog type 4 and then sets field inputBox, which AddFriendConfirmCommand reads.
		GameUi.showDialog(Resources.getInstance().w, labels, actions, 4);
		GameUi.inputBox.setMaxLength(20);
	}

	static MainMenuScreen getScreen(AddFriendCommand command) {
		return command.owner;
	}
}
