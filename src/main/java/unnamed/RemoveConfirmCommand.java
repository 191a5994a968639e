package unnamed;

public class RemoveConfirmCommand implements Action {
	final DeleteContactCommand owner;

	RemoveConfirmCommand(DeleteContactCommand owner) {
		this.owner = owner;
	}

	/**
	 * Reads getSelectedId() and getSelectedGroup() for the request before menu.removeItem() removes the contact locally.
	 */
	public void run() {
		GameUi.showProgress(Resources.getInstance().al);
		AppController.getInstance().removeContact(DeleteContactCommand.getScreen(owner).menu.getSelectedId(),
				DeleteContactCommand.getScreen(owner).menu.getSelectedGroup().e(), (short) 0);
		DeleteContactCommand.getScreen(owner).menu.removeItem(DeleteContactCommand.getScreen(owner).menu.getSelectedId());
		GameUi.hideDialog();
	}
}
