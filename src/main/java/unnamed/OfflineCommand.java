/*
 * An Action that shows the loading indicator, then asks Platform to set the presence offline.
 */
package unnamed;

public class OfflineCommand implements Action {
	final MainMenuScreen owner;

	OfflineCommand(MainMenuScreen owner) {
		this.owner = owner;
	}

	/**
	 * Sets the own presence offline.
	 */
	public void run() {
		GameUi.showLoading();
		Platform.getInstance().goOffline();
	}
}
