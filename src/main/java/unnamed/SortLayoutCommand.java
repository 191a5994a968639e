package unnamed;

public class SortLayoutCommand implements Action {
	final MainMenuScreen owner;

	SortLayoutCommand(MainMenuScreen owner) {
		this.owner = owner;
	}

	/**
	 * Opens at sectionOneY, the top row of the bar. There are always 7 items, with mapButton in
	 * mode 0 and lockButton otherwise.
	 */
	public void run() {
		owner.x();
		owner.b(MainMenuScreen.refreshButton);
		owner.b(MainMenuScreen.videoButton);
		owner.b(MainMenuScreen.voiceButton);
		owner.b(MainMenuScreen.photoButton);
		if (owner.currentMode == 0) {
			owner.b(MainMenuScreen.mapButton);
		} else {
			owner.b(MainMenuScreen.lockButton);
		}
		owner.b(MainMenuScreen.logoutButton);
		owner.b(MainMenuScreen.resetButton);
		owner.h(13, owner.sectionOneY);
	}
}
