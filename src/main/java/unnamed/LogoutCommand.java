package unnamed;

/**
 * Calls GameUi.j() before handing over to the controller.
 */
public class LogoutCommand implements Action {
	LogoutCommand() {
	}

	public void run() {
		GameUi.j();
		AppController.i().C();
	}
}
