package unnamed;

public class ExitMenuCommand implements Action {
	ExitMenuCommand() {
	}

	/**
	 * Shared exit item: leaves the application.
	 */
	public void run() {
		GameUi.clearStatus();
		AppController.getInstance().exit();
	}
}
