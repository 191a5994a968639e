/*
 * Passes the bound screen's buddy name to the shared ignore call.
 */
package unnamed;

public class IgnoreAction implements Action {

	final GameScreen screen;
	IgnoreAction(GameScreen screen){
		this.screen = screen;
	}
	
	public void run() {
		GameUi.ignore(screen.buddy.getName());
		
	}

}
