/*
 * Adds the bound screen's current buddy to the shared contacts collection.
 */
package unnamed;

public class AddContactAction implements Action{

	final GameScreen screen;
	AddContactAction(GameScreen screen){
		this.screen = screen;
	}
	
	public void run() {
		GameUi.contacts.add(screen.buddy);
		
	}

}
