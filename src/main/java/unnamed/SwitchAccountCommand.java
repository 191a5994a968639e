/*
 * Shows progress text al, then logs out through the controller; buildAccountMenu() offers this
 * only in mode 0.
 */
package unnamed;

public class SwitchAccountCommand implements Action {
	final MainMenuScreen owner;

	SwitchAccountCommand(MainMenuScreen owner) {
		this.owner = owner;
	}

	public void run() {
		GameUi.showProgress(Resources.getInstance().al);
		AppController.getInstance().logout();
	}
}
