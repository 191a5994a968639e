/*
 * Closes menus, refreshes, then asks the controller to load the screen's buddy by id.
 */
package unnamed;

public class ViewBuddyAction implements Action{

	final GameScreen screen;
	ViewBuddyAction(GameScreen screen){
		this.screen = screen;
	}
	
	@Override
	public void run() {
		GameUi.closeMenus();
		GameUi.refresh();
		AppController.getInstance().loadBuddy(screen.buddy.getId(), 0, false);
		
	}

}
