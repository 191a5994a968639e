package unnamed;

public class DeleteCommand implements Action {
	final MainMenuScreen owner;

	DeleteCommand(MainMenuScreen owner) {
		this.owner = owner;
	}

	/**
	 * Deletes the selected entry after a question (also bound to the keys # and *).
	 */
	public void run() {
		new DeleteContactCommand(owner).run();
	}
}
