package unnamed;

public class AltDeleteCommand implements Action {
	final MainMenuScreen owner;

	AltDeleteCommand(MainMenuScreen owner) {
		this.owner = owner;
	}

	/**
	 * Alternate delete (installed by useAltCommands()): asks, then deletes the selected group or removes the contact.
	 */
	public void run() {
		new DeleteContactCommand(owner).run();
	}
}
