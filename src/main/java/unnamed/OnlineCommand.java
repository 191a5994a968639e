package unnamed;

public class OnlineCommand implements Action {
	final MainMenuScreen owner;

	OnlineCommand(MainMenuScreen owner) {
		this.owner = owner;
	}

	/**
	 * Sets the own presence online; when logged out, connects again with the own user id.
	 */
	public void run() {
		GameUi.setLoading(true);
		if (AppController.userName == null) {
			AppController.getInstance().openMailbox(GameUi.userName);
		} else {
			Platform.getInstance().goOnline();
		}
	}
}
