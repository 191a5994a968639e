package unnamed;

/**
 * Calls GameUi.showLoading() before handing over to the controller.
 */
public class LogoutCommand implements Action {
	LogoutCommand() {
	}

	public void run() {
		GameUi.showLoading();
		AppController.getInstance().logout();
	}
}
