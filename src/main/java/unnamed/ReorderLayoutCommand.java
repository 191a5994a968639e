package unnamed;

public class ReorderLayoutCommand implements Action {
	final MainMenuScreen owner;

	ReorderLayoutCommand(MainMenuScreen owner) {
		this.owner = owner;
	}

	/**
	 * Opens at -1 rather than at a computed row.
	 */
	public void run() {
		owner.x();
		owner.b(Flags.getPrimaryOption());
		owner.b(Flags.getSecondaryOption());
		owner.h(13, -1);
	}
}
