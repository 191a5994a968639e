package unnamed;

public class CloseAction implements Action{

	final SaveListScreen owner;

	CloseAction(SaveListScreen owner) {
		this.owner = owner;
	}

	public void run() {
		// Clears the status before exiting.
		GameUi.clearStatus();
		AppController.getInstance().exit();
	}

}
