package unnamed;

/**
 * index is resolved when clicked, so LSQO.c must still hold more than index entries at that point.
 */
public class SecondItemPlayCommand implements Action {
	final SecondListCommand owner;
	private final int index;

	SecondItemPlayCommand(SecondListCommand owner, int index) {
		this.owner = owner;
		this.index = index;
	}

	public void run() {
		GameUi.a(LSQO.c[index], GameUi.c(), true);
	}
}
