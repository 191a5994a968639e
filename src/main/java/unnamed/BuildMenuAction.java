/*
 * Replaces the bound screen's menu with the main menu's settings, logout and logout-all buttons,
 * shown at the screen's menu focus.
 */
package unnamed;

public class BuildMenuAction implements Action {

	final GameScreen screen;
	BuildMenuAction(GameScreen screen){
		this.screen = screen;
	}
	
	public void run(){
		screen.clearMenu();
		screen.addItem(MainMenuScreen.settingsButton);
		screen.addItem(MainMenuScreen.logoutButton);
		screen.addItem(MainMenuScreen.logoutAllButton);			
		screen.showMenu(13, GameScreen.getMenuFocus(screen));		
	}
	
}
