/*
 * Yes step of RemoveAction2: removes the file named by its screen, then closes the menu.
 */
package unnamed;

public class RemoveConfirmAction implements Action{

	final RemoveAction2 owner;
	
	RemoveConfirmAction(RemoveAction2 owner) {
		this.owner = owner;
	}

	public void run() {
		AppController.getInstance().removeFile(RemoveAction2.getOwner(owner).name);
		GameUi.closeMenu();
	}

}
