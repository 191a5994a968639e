package unnamed;

public class SectionCommand implements Action {
	final MainMenuScreen owner;

	SectionCommand(MainMenuScreen owner) {
		this.owner = owner;
	}

	/**
	 * Opens the section submenu (the one SectionLayoutCommand builds).
	 */
	public void run() {
		new SectionLayoutCommand(owner).run();
	}
}
