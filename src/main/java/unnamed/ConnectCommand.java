package unnamed;

public class ConnectCommand implements Action {
	ConnectCommand() {
	}

	/**
	 * Calls GameUi.setLoading(true) before the controller is asked with GameUi.userName.
	 */
	public void run() {
		GameUi.setLoading(true);
		AppController.getInstance().openMailbox(GameUi.userName);
	}
}
