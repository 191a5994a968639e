package unnamed;

public class PromptConfirmCommand implements Action {
	final MainMenuScreen owner;

	PromptConfirmCommand(MainMenuScreen owner) {
		this.owner = owner;
	}

	/**
	 * Yes of the d_() question: adds the selected contact as a friend.
	 */
	public void run() {
		GameUi.f();
		GameUi.j();
		AppController.i().c(owner.menu.m().e(), (short) 0);
	}
}
