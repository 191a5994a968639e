/*
 * Fills the bound screen's menu with one item per shared entry, titled from the entry, each
 * opening that entry through SelectItemAction2 with its index.
 */
package unnamed;

public class BuildListMenuAction implements Action{

	final GameScreen screen;
	BuildListMenuAction(GameScreen screen){
		this.screen = screen;
	}
	
	public void run(){					
		
		screen.clearMenu();
		for (int i = 0; i < Flags.entries.length; i++) {
			MenuItem item = new MenuItem(Flags.entries[i].getTitle(), new SelectItemAction2(this, i));
			screen.addItem(item);
		}
		// Up to six entries use the screen's list focus; more than six use -1.
		if (Flags.entries.length <= 6) {
			screen.showMenu(13, GameScreen.getListFocus(screen));
		}else{
			screen.showMenu(13, -1);
		} 
	}
	
}
