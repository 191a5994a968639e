package unnamed;

public class AssignAction implements Action{

	final GameScreen screen;
	AssignAction(GameScreen screen){
		this.screen = screen;
	}
	
	public void run() {
		// Adds the buddy shown on this screen to the shared contacts list.
		GameUi.contacts.add(screen.buddy);
		
	}

}
