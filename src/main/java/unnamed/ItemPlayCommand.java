package unnamed;

/**
 * index is resolved when clicked, so Flags.entries must still hold more than index entries at that point.
 */
public class ItemPlayCommand implements Action {
	final ItemListCommand owner;
	private final int index;

	ItemPlayCommand(ItemListCommand owner, int index) {
		this.owner = owner;
		this.index = index;
	}

	public void run() {
		GameUi.open(Flags.entries[index], GameUi.getMainScreen(), true);
	}
}
