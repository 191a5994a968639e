/*
 * Opens the save at the index in Flags.saves that was captured when BuildLevelsAction built the
 * list.
 */
package unnamed;

public class LevelStartAction implements Action{

	final BuildLevelsAction owner;

	private final int index;

	LevelStartAction(BuildLevelsAction owner, int index) {
		this.owner = owner;
		this.index = index;
	}

	public void run() {
		GameUi.openItem(Flags.saves[index], GameUi.getSelectedIndex(), true);
	}

}
