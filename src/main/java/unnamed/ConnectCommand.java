package unnamed;

public class ConnectCommand implements Action {
	ConnectCommand() {
	}

	/**
	 * Calls GameUi.b(true) before the controller is asked with GameUi.am.
	 */
	public void run() {
		GameUi.b(true);
		AppController.i().f(GameUi.am);
	}
}
