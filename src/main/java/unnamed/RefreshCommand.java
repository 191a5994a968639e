package unnamed;

public class RefreshCommand implements Action {
	final MainMenuScreen owner;

	RefreshCommand(MainMenuScreen owner) {
		this.owner = owner;
	}

	/**
	 * Reloads the list: resets the panel (asking first while it has changes) and shows the reload bar.
	 */
	public void run() {
		owner.openScreen();
	}
}
