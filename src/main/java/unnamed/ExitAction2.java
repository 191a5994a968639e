/*
 * Delegates to the bound screen's exit method when run.
 */
package unnamed;

public class ExitAction2 implements Action{

	final GameScreen screen;
	ExitAction2(GameScreen screen){
		this.screen = screen;
	}
	
	public void run() {
		screen.exit();
		
	}

}
