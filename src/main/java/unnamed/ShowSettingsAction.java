/*
 * Opens the settings view through GameUi when chosen.
 */
package unnamed;

public class ShowSettingsAction implements Action{

	final SaveListScreen owner;

	ShowSettingsAction(SaveListScreen owner) {
		this.owner = owner;
	}

	public void run() {
		GameUi.openSettings();
	}

}
