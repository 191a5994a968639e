/*
 * Shows a declining progress message, then asks the controller to decline the screen's buddy by
 * name.
 */
package unnamed;

public class DeclineAction implements Action {

	final GameScreen screen;
	DeclineAction(GameScreen screen){
		this.screen = screen;
	}
	
	public void run() {
		GameUi.showProgress(Resources.getInstance().declining);
		
		AppController.getInstance().decline(screen.buddy.getName());
		
	}

}
