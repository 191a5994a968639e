/*
 * Delegates to SaveListScreen.showSaves for the owning screen.
 */
package unnamed;

public class ShowSavesAction implements Action{

	final SaveListScreen owner;

	ShowSavesAction(SaveListScreen owner) {
		this.owner = owner;
	}

	public void run() {
		SaveListScreen.showSaves(owner);
	}

}
