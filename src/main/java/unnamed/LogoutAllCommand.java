package unnamed;

public class LogoutAllCommand implements Action {
	LogoutAllCommand() {
	}

	/**
	 * Calls GameUi.showLoading() before the controller, just as LogoutCommand does.
	 */
	public void run() {
		GameUi.showLoading();
		AppController.getInstance().logoutAll();
	}
}
