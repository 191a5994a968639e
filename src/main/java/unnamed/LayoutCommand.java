package unnamed;

public class LayoutCommand implements Action {
	final MainMenuScreen owner;

	LayoutCommand(MainMenuScreen owner) {
		this.owner = owner;
	}

	/**
	 * Switches the list view between mode 0 and mode 1 and lays the bar out again.
	 */
	public void run() {
		owner.currentMode = (short) (owner.currentMode == 0 ? 1 : 0);
		owner.layoutBar();
	}
}
