/*
 * Shows loading, then asks the controller to open server settings.
 */
package unnamed;

public class ShowSettingsCommand implements Action {
	ShowSettingsCommand() {
	}

	public void run() {
		GameUi.showLoading();
		AppController.getInstance().openServerSettings();
	}
}
