/*
 * Goes to browserScreen when GameUi.bj is set; otherwise shows loading and asks the controller to
 * open a null page.
 */
package unnamed;

public class BrowserCommand implements Action {
	final MainMenuScreen owner;

	BrowserCommand(MainMenuScreen owner) {
		this.owner = owner;
	}

	public void run() {
		if (GameUi.bj != null) {
			GameUi.navigator.b("browserScreen");
		} else {
			GameUi.showLoading();
			AppController.getInstance().openPage(null);
		}
	}
}
