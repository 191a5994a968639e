package unnamed;

public class AltRemoveCommand implements Action {
	final MainMenuScreen owner;

	AltRemoveCommand(MainMenuScreen owner) {
		this.owner = owner;
	}

	/**
	 * Alternate remove (installed by useAltCommands()): same question as RemoveCommand.
	 */
	public void run() {
		new RemoveCommand(owner).run();
	}
}
