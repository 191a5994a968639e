package unnamed;

public class RemoveConfirmCommand implements Action {
	final DeleteContactCommand owner;

	RemoveConfirmCommand(DeleteContactCommand owner) {
		this.owner = owner;
	}

	/**
	 * Reads l() and k() for the request before menu.h() removes l() locally.
	 */
	public void run() {
		GameUi.showProgress(Resources.a().al);
		AppController.getInstance().removeContact(DeleteContactCommand.getScreen(owner).menu.l(),
				DeleteContactCommand.getScreen(owner).menu.k().e(), (short) 0);
		DeleteContactCommand.getScreen(owner).menu.h(DeleteContactCommand.getScreen(owner).menu.l());
		GameUi.hideDialog();
	}
}
