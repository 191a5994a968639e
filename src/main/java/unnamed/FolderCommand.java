package unnamed;

public class FolderCommand implements Action {
	final MainMenuScreen owner;

	FolderCommand(MainMenuScreen owner) {
		this.owner = owner;
	}

	/**
	 * Opens the folders submenu at folderY (the one DefaultLayoutCommand builds).
	 */
	public void run() {
		new DefaultLayoutCommand(owner).run();
	}
}
