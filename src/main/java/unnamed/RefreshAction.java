/*
 * Runs GameScreen's static refresh on the bound screen.
 */
package unnamed;

public class RefreshAction implements Action{

	final GameScreen screen;
	RefreshAction(GameScreen screen){
		this.screen = screen;
	}
	
	public void run() {
		GameScreen.refresh(screen);
		
	}

}
