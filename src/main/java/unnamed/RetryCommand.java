package unnamed;

public class RetryCommand implements Action {
	final MainMenuScreen owner;

	RetryCommand(MainMenuScreen owner) {
		this.owner = owner;
	}

	/**
	 * Connects again with the own user id (as ConnectCommand).
	 */
	public void run() {
		GameUi.setLoading(true);
		AppController.getInstance().openMailbox(GameUi.userName);
	}
}
