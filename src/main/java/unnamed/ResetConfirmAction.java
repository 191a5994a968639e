package unnamed;

public class ResetConfirmAction implements Action {
	final ConfirmResetAction owner;

	ResetConfirmAction(ConfirmResetAction owner) {
		this.owner = owner;
	}

	/**
	 * Yes of the reset question for a shared (type 2) save: removes the shared file, then closes the
	 * menu (DeleteAction does the same for the other types with deleteEntry).
	 */
	public void run() {
		AppController.getInstance().removeFile(ConfirmResetAction.getOwner(owner).name);
		GameUi.closeMenu();
	}
}
