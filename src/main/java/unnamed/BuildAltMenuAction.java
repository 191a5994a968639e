/*
 * Rebuilds the bound screen's menu with view, chat, invite and remove items, then shows it at the
 * screen's alt-menu focus.
 */
package unnamed;

public class BuildAltMenuAction implements Action{

	final GameScreen screen;
	BuildAltMenuAction(GameScreen screen){
		this.screen = screen;
	}
	
	public void run(){					
		
		// Clearing first keeps items from an earlier menu out of this one.
		screen.clearMenu();
		screen.addItem(GameScreen.getViewItem(screen));
		screen.addItem(screen.chatItem);
		screen.addItem(GameScreen.getInviteItem(screen));
		screen.addItem(GameScreen.getRemoveItem(screen));
		screen.showMenu(13, GameScreen.getAltMenuFocus(screen));
	}
	
}
