/*
 * For buddies of type 0 only, refreshes the UI and follows the buddy by name.
 */
package unnamed;

public class FollowAction implements Action{

	final GameScreen screen;
	FollowAction(GameScreen screen){
		this.screen = screen;
	}
	
	@Override
	public void run() {
		if (screen.buddy.getType() == 0){
			GameUi.refresh();
			AppController.getInstance().follow(screen.buddy.getName());
		}
		
	}

}
