package unnamed;

public class SectionThreeCommand implements Action {
	final MainMenuScreen owner;

	SectionThreeCommand(MainMenuScreen owner) {
		this.owner = owner;
	}

	/**
	 * Opens the help page of the service.
	 */
	public void run() {
		GameUi.showLoading();
		AppController.getInstance().openUrl("ola/help/2010/05/113");
	}
}
