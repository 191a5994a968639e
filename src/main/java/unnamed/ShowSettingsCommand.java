package unnamed;

public class ShowSettingsCommand implements Action {
	ShowSettingsCommand() {
	}

	public void execute() {
		GameUi.j();
		AppController.i().H();
	}
}
