package unnamed;

public class ExitScreenAction implements Action {
	ExitScreenAction() {
	}

	/**
	 * Leaves the character screen.
	 */
	public void run() {
		GameUi.exitScreen();
	}
}
