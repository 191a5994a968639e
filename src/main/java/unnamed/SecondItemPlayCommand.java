package unnamed;

/**
 * index is resolved when clicked, so Flags.saves must still hold more than index entries at that point.
 */
public class SecondItemPlayCommand implements Action {
	final SecondListCommand owner;
	private final int index;

	SecondItemPlayCommand(SecondListCommand owner, int index) {
		this.owner = owner;
		this.index = index;
	}

	public void run() {
		GameUi.open(Flags.saves[index], GameUi.getMainScreen(), true);
	}
}
