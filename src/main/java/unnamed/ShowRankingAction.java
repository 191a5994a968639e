package unnamed;

public class ShowRankingAction implements Action{

	final SaveListScreen owner;

	ShowRankingAction(SaveListScreen owner) {
		this.owner = owner;
	}

	public void run() {
		GameUi.clearStatus();
		// Marks the screen dirty before going home.
		owner.dirty = true;
		AppController.getInstance().showHome();
	}

}
