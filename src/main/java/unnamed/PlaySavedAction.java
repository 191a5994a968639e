/*
 * Opens the save named when this action was built, after closing the menu, clearing status and
 * marking the screen dirty.
 */
package unnamed;

public class PlaySavedAction implements Action{


	final SaveListScreen owner;

	private final String name;

	PlaySavedAction(SaveListScreen owner, String name) {
		this.owner = owner;
		this.name = name;
	}

	public void run() {
		GameUi.closeMenu();
		GameUi.clearStatus();
		owner.dirty = true;
		AppController.getInstance().openFile(name, 0, false);
	}

}
