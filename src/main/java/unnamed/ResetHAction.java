package unnamed;

public class ResetHAction implements Action {

	final SaveListScreen owner;

	ResetHAction(SaveListScreen owner) {
		this.owner = owner;
	}

	public void run() {
		GameUi.resetAltBoard();
        // dirty is cleared after the reset, so the alt board ends unmarked whatever the reset set.
        GameUi.altBoard.dirty = false;
	}
}
