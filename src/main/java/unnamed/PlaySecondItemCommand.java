package unnamed;

public class PlaySecondItemCommand implements Action {
	final MainMenuScreen owner;

	PlaySecondItemCommand(MainMenuScreen owner) {
		this.owner = owner;
	}

	/**
	 * Reads LSQO.c[0] when clicked, not when the item was built.
	 */
	public void run() {
		GameUi.a(LSQO.c[0], GameUi.c(), true);
	}
}
