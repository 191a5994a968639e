/*
 * Opens the first entry of Flags.saves; an empty array throws here.
 */
package unnamed;

public class PlayLevelAction implements Action{

	final SaveListScreen owner;

	PlayLevelAction(SaveListScreen owner) {
		this.owner = owner;
	}

	public void run() {
		GameUi.openItem(Flags.saves[0], GameUi.getSelectedIndex(), true);
	}

}
