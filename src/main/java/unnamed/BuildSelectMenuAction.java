/*
 * Fills the filter screen's menu with one item per shared entry, titled from the entry, each
 * opening that entry by index through SelectIndexAction.
 */
package unnamed;

public class BuildSelectMenuAction implements Action{

	final FilterScreen parent;
	BuildSelectMenuAction(FilterScreen parent){
		this.parent = parent;
	}
	
	public void run(){					
		parent.clearMenu();
		for (int i = 0; i < Flags.entries.length; i++) {
			MenuItem item = new MenuItem(Flags.entries[i].getTitle(), new SelectIndexAction(this, i));
			parent.addItem(item);					
		}
		// Six or fewer entries use the parent's list focus; a longer list passes -1.
		if (Flags.entries.length <= 6) {
			parent.showMenu(13, FilterScreen.getListFocus(parent));
		}else{
			parent.showMenu(13, -1);
		} 
	}
	
}
