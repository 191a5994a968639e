package unnamed;

public class DeleteConfirmCommand implements Action {
	final DeleteContactCommand owner;

	DeleteConfirmCommand(DeleteContactCommand owner) {
		this.owner = owner;
	}

	/**
	 * getSelectedGroup() is read again after GameUi.hideDialog(), so the selection must not change in between.
	 */
	public void run() {
		GameUi.showProgress(Resources.getInstance().al);
		AppController.getInstance().deleteGroup(DeleteContactCommand.getScreen(owner).menu.getSelectedGroup().g(), (short) 0);
		GameUi.hideDialog();
		DeleteContactCommand.getScreen(owner).menu.removeGroup(DeleteContactCommand.getScreen(owner).menu.getSelectedGroup().g());
	}
}
