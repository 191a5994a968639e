package unnamed;

public class SectionLayoutCommand implements Action {
	final MainMenuScreen owner;

	SectionLayoutCommand(MainMenuScreen owner) {
		this.owner = owner;
	}

	/**
	 * Mode 0 adds the two private items through the static accessors. The submenu opens at
	 * sectionTwoY, beside aboutButton.
	 */
	public void run() {
		owner.clearSubmenu();
		if (owner.currentMode == 0) {
			owner.addSubmenuItem(MainMenuScreen.getContactsButton(owner));
			owner.addSubmenuItem(MainMenuScreen.getSettingsButton(owner));
		}
		owner.addSubmenuItem(owner.contactsButton);
		owner.addSubmenuItem(owner.sectionTwoButton);
		owner.addSubmenuItem(owner.sectionThreeButton);
		if (owner instanceof MainMenuForm) {
			owner.addSubmenuItem(MainMenuForm.getHelpItem((MainMenuForm) owner));
		}
		owner.showSubmenu(13, owner.sectionTwoY);
	}
}
