package unnamed;

public class AltLayoutCommand implements Action {
	final MainMenuScreen owner;

	AltLayoutCommand(MainMenuScreen owner) {
		this.owner = owner;
	}

	/**
	 * Alternate view switch (installed by useAltCommands()): same as LayoutCommand.
	 */
	public void run() {
		new LayoutCommand(owner).run();
	}
}
