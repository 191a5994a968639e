package unnamed;

public class PlayFirstItemCommand implements Action {
	final MainMenuScreen owner;

	PlayFirstItemCommand(MainMenuScreen owner) {
		this.owner = owner;
	}

	/**
	 * Reads Flags.entries[0] when clicked, not when the item was built.
	 */
	public void run() {
		GameUi.open(Flags.entries[0], GameUi.getMainScreen(), true);
	}
}
