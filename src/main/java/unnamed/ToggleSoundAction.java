/*
 * Delegates to SaveListScreen.toggleSound for the owning screen.
 */
package unnamed;

public class ToggleSoundAction implements Action{

	final SaveListScreen owner;

	ToggleSoundAction(SaveListScreen owner) {
		this.owner = owner;
	}

	public void run() {
		SaveListScreen.toggleSound(owner);
	}

}
