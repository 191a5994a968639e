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
		GameUi.j();
		Platform.getInstance().openPage("faq");
	}
}
