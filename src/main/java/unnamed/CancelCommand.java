package unnamed;

public class CancelCommand implements Action {
	final MainMenuScreen owner;

	CancelCommand(MainMenuScreen owner) {
		this.owner = owner;
	}

	/**
	 * Cancels the connection attempt of the reload bar and restores the normal bar.
	 */
	public void run() {
		GameUi.setLoading(false);
		owner.layoutBar();
	}
}
