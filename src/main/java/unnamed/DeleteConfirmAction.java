/*
 * Yes step of ConfirmDeleteAction2: removes the file named by the owning screen, then closes the
 * menu.
 */
package unnamed;

public class DeleteConfirmAction implements Action{

	final ConfirmDeleteAction2 owner;


	DeleteConfirmAction(ConfirmDeleteAction2 owner) {
		this.owner = owner;
	}

	public void run() {
		AppController.getInstance().removeFile(ConfirmDeleteAction2.getOwner(owner).name);
		GameUi.closeMenu();
	}

}
