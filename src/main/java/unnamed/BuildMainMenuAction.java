/*
 * Replaces the bound screen's menu with the shared play and back items, shown with focus argument
 * -1.
 */
package unnamed;

public class BuildMainMenuAction implements Action{

	final GameScreen screen;
	BuildMainMenuAction(GameScreen screen){
		this.screen = screen;
	}
	
	public void run(){
		screen.clearMenu();
		screen.addItem(Flags.getPlayItem());
		screen.addItem(Flags.getBackItem());
		screen.showMenu(13, -1);
	}
	
}
