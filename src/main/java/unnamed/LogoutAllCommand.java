package unnamed;

public class LogoutAllCommand implements Action {
	LogoutAllCommand() {
	}

	/**
	 * Calls GameUi.j() before the controller, just as LogoutCommand does.
	 */
	public void run() {
		GameUi.j();
		AppController.i().x();
	}
}
