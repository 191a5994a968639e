/*
 * Shows the level list when Flags.showLevels is set; otherwise it dispatches key code 38 to the
 * display and ignores any throwable.
 */
package unnamed;

public class ShowLevelsAction implements Action{

	final SaveListScreen owner;

	ShowLevelsAction(SaveListScreen owner) {
		this.owner = owner;
	}

	public void run() {
		if (Flags.showLevels) {
			GameUi.showLevelList();
		} else {
			try {
				AppController.getInstance().getDisplay().dispatchKey(null, 38, null);
			} catch (Throwable t) {
				// ignored
			}		
		}
	}

}
