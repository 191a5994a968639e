package unnamed;

public class ShowSettingsCommand implements Action {
	ShowSettingsCommand() {
	}

	public void run() {
		GameUi.j();
		AppController.i().H();
	}
}
