/*
 * Reopens the owner's entry with the true flag; when it is the local user's own entry, the name is
 * left out of openFile.
 */
package unnamed;

public class ResumeAction implements Action{

	final SaveListScreen owner;

	ResumeAction(SaveListScreen owner) {
		this.owner = owner;
	}

	public void run() {
		GameUi.clearStatus();
		owner.dirty = true;
		if (owner.name.equals(GameUi.userName) && (SaveListScreen.isLocal(owner))) {
			AppController.getInstance().openFile(0, true);
		} else {
			AppController.getInstance().openFile(owner.name, 0, true);
		}
	}

}
