package unnamed;

public class LockCommand implements Action {
	final MainMenuScreen owner;

	LockCommand(MainMenuScreen owner) {
		this.owner = owner;
	}

	/**
	 * Toggles the lock setting (settings slot 18, "1" = locked) and saves it.
	 */
	public void run() {
		Storage.records[18] = "1".equals(Storage.records[18]) ? "0" : "1";
		Storage.getInstance().save();
	}
}
