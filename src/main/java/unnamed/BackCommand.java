package unnamed;

public class BackCommand implements Action {
	final MainMenuScreen owner;

	BackCommand(MainMenuScreen owner) {
		this.owner = owner;
	}

	/**
	 * Leaves the reload bar of reloadScreen() and restores the normal bar.
	 */
	public void run() {
		owner.layoutBar();
	}
}
