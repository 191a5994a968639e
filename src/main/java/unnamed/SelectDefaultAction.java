/*
 * Opens the first shared entry over the current screen; the entries array must be non-empty.
 */
package unnamed;

public class SelectDefaultAction implements Action {

	final FilterScreen parent;
	SelectDefaultAction(FilterScreen parent){
		this.parent = parent;
	}
	
	public void run(){
		GameUi.open(Flags.entries[0], GameUi.getCurrent(), true);
	}

}
