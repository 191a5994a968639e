/*
 * Replaces the parent's menu with the shared play and back items and shows it with focus argument
 * -1.
 */
package unnamed;

public class BuildBasicMenuAction implements Action{

	final FilterScreen parent;
	BuildBasicMenuAction(FilterScreen parent){
		this.parent = parent;
	}
	
	public void run(){
		parent.clearMenu();
		parent.addItem(Flags.getPlayItem());
		parent.addItem(Flags.getBackItem());
		parent.showMenu(13, -1);
	}
	
}
