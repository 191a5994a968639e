/*
 * Yes step of ConfirmResetAction: deletes the entry named by the owning screen, then closes the
 * menu.
 */
package unnamed;

public class DeleteAction implements Action{

	final ConfirmResetAction owner;


	DeleteAction(ConfirmResetAction owner) {
		this.owner = owner;
	}

	public void run() {
		AppController.getInstance().deleteEntry(ConfirmResetAction.getOwner(owner).name, null);
		GameUi.closeMenu();
	}

}
