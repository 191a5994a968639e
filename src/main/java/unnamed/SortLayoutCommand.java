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
		owner.clearSubmenu();
		owner.addSubmenuItem(MainMenuScreen.refreshButton);
		owner.addSubmenuItem(MainMenuScreen.videoButton);
		owner.addSubmenuItem(MainMenuScreen.voiceButton);
		owner.addSubmenuItem(MainMenuScreen.photoButton);
		if (owner.currentMode == 0) {
			owner.addSubmenuItem(MainMenuScreen.mapButton);
		} else {
			owner.addSubmenuItem(MainMenuScreen.lockButton);
		}
		owner.addSubmenuItem(MainMenuScreen.logoutButton);
		owner.addSubmenuItem(MainMenuScreen.resetButton);
		owner.showSubmenu(13, owner.sectionOneY);
	}
}
