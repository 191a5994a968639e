/*
 * Main-menu action: shows the loading indicator first, then asks the platform to open "faq".
 */
package unnamed;

public class SectionTwoCommand implements Action {
	final MainMenuScreen owner;

	SectionTwoCommand(MainMenuScreen owner) {
		this.owner = owner;
	}

	/**
	 * Opens the FAQ page.
	 */
	public void run() {
		GameUi.showLoading();
		Platform.getInstance().openPage("faq");
	}
}
