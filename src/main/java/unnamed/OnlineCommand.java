package unnamed;

public class OnlineCommand implements Action {
	final MainMenuScreen owner;

	OnlineCommand(MainMenuScreen owner) {
		this.owner = owner;
	}

	/**
	 * Sets the own presence online by connecting again with the own user id.
	 */
	public void run() {
		GameUi.b(true);
		AppController.i().f(GameUi.am);
	}
}
