package unnamed;

public class HelpMenuCommand implements Action {
	HelpMenuCommand() {
	}

	/**
	 * Shared help item: opens the FAQ page.
	 */
	public void run() {
		GameUi.showLoading();
		Platform.getInstance().openPage("faq");
	}
}
