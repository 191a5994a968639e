/*
 * Builds the aboutButton submenu and opens it at sectionTwoY, the row where aboutButton's counter
 * starts in layoutBar().
 */
package unnamed;

public class SectionLayoutCommand implements Action {
	final MainMenuScreen owner;

	SectionLayoutCommand(MainMenuScreen owner) {
		this.owner = owner;
	}

	public void run() {
		owner.clearSubmenu();
		// Mode 0 adds the private account and find-users items through static getters;
		// MainMenuForm screens also get their about item.
		if (owner.currentMode == 0) {
			owner.addSubmenuItem(MainMenuScreen.getMyAccountButton(owner));
			owner.addSubmenuItem(MainMenuScreen.getFindUsersButton(owner));
		}
		owner.addSubmenuItem(owner.deleteAccountButton);
		owner.addSubmenuItem(owner.sectionTwoButton);
		owner.addSubmenuItem(owner.sectionThreeButton);
		if (owner instanceof MainMenuForm) {
			owner.addSubmenuItem(MainMenuForm.getAboutItem((MainMenuForm) owner));
		}
		owner.showSubmenu(13, owner.sectionTwoY);
	}
}
