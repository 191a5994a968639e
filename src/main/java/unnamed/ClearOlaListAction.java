/*
 * Clears the shared olaList list, without calling updateLists afterwards.
 */
package unnamed;

public class ClearOlaListAction implements Action{

	final FilterScreen parent;
	ClearOlaListAction(FilterScreen parent){
		this.parent = parent;
	}
	
	public void run() {
		GameUi.lists.clear("olaList");
		
	}

}
