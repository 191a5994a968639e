package unnamed;

public class OpenMailboxCommand implements Action {
	final MainMenuScreen owner;

	OpenMailboxCommand(MainMenuScreen owner) {
		this.owner = owner;
	}

	/**
	 * Sends the getId() value of the selected entry. menu.getSelectedContact() must not be null.
	 */
	public void run() {
		GameUi.showLoading();
		AppController.getInstance().openMailbox(owner.menu.getSelectedContact().getId());
	}
}
