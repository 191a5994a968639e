package unnamed;

public class AddFriendCommand implements Action {
	final MainMenuScreen owner;

	AddFriendCommand(MainMenuScreen owner) {
		this.owner = owner;
	}

	public void run() {
		String[] labels = {Resources.a().x, Resources.a().y};
		Action[] actions = {new AddFriendConfirmCommand(this), GameUi.bG};
		// Opens input dialog type 4 and then sets field ao, which AddFriendConfirmCommand reads.
		GameUi.showDialog(Resources.a().w, labels, actions, 4);
		GameUi.ao.d(20);
	}

	static MainMenuScreen getScreen(AddFriendCommand command) {
		return command.owner;
	}
}
