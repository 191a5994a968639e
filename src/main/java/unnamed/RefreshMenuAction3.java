/*
 * Rebuilds the owner's items as its own two items plus the sort and filter items from Flags, laid
 * out with -1 as Y.
 */
package unnamed;

public class RefreshMenuAction3 implements Action{

	final SaveListScreen owner;

	RefreshMenuAction3(SaveListScreen owner) {
		this.owner = owner;
	}

	public void run() {
		owner.clearItems();
		owner.addItem(SaveListScreen.getFirstItem(owner));
    	owner.addItem(SaveListScreen.getSecondItem(owner));
    	owner.addItem(Flags.getSortItem());
    	owner.addItem(Flags.getFilterItem());
    	owner.placeItems(13, -1);		
	}

}
