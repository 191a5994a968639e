package unnamed;

/**
 * index is resolved when clicked, so LSQO.b must still hold more than index entries at that point.
 */
public class ItemPlayCommand implements Action {
	final ItemListCommand owner;
	private final int index;

	ItemPlayCommand(ItemListCommand owner, int index) {
		this.owner = owner;
		this.index = index;
	}

	public void run() {
		GameUi.a(LSQO.b[index], GameUi.c(), true);
	}
}
