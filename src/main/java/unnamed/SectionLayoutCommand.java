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
		owner.x();
		if (owner.currentMode == 0) {
			owner.b(MainMenuScreen.getContactsButton(owner));
			owner.b(MainMenuScreen.getSettingsButton(owner));
		}
		owner.b(owner.contactsButton);
		owner.b(owner.sectionTwoButton);
		owner.b(owner.sectionThreeButton);
		if (owner instanceof MainMenuForm) {
			owner.b(MainMenuForm.getHelpItem((MainMenuForm) owner));
		}
		owner.h(13, owner.sectionTwoY);
	}
}
