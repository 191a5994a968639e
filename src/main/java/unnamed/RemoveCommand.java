package unnamed;

public class RemoveCommand implements Action {
	final MainMenuScreen owner;

	RemoveCommand(MainMenuScreen owner) {
		this.owner = owner;
	}

	/**
	 * Removes the selected entry after a question.
	 */
	public void run() {
		new DeleteContactCommand(owner).run();
	}
}
