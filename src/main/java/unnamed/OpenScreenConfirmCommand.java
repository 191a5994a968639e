package unnamed;

public class OpenScreenConfirmCommand implements Action {
	final MainMenuScreen owner;

	OpenScreenConfirmCommand(MainMenuScreen owner) {
		this.owner = owner;
	}

	/**
	 * Yes of the "discard changes?" question: does what openScreen() does without changes.
	 */
	public void run() {
		GameUi.closeDialog();
		owner.panel.j();
		owner.reloadScreen();
	}
}
