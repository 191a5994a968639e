/*
 * Calls reset on the parent with 0, 1 and 11, then sets the shared filter index back to 0.
 */
package unnamed;

public class ResetFiltersAction implements Action{

	final FilterScreen parent;
	ResetFiltersAction(FilterScreen parent){
		this.parent = parent;
	}
	
	public void run() {
		/*
		 * Reset the form
		 */
		parent.reset((short) 0);
		parent.reset((short) 1);
		parent.reset((short) 11);
		GameUi.filterIndex = 0;
		
	}

}
