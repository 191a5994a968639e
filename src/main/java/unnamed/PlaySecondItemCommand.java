package unnamed;

public class PlaySecondItemCommand implements Action {
	final MainMenuScreen owner;

	PlaySecondItemCommand(MainMenuScreen owner) {
		this.owner = owner;
	}

	/**
	 * Reads Flags.saves[0] when clicked, not when the item was built.
	 */
	public void run() {
		GameUi.open(Flags.saves[0], GameUi.getMainScreen(), true);
	}
}
