/*
 * Applies the model's currently selected entry to the parent screen, then finishes that screen.
 */
package unnamed;

public class ApplyFilterAction implements Action{

	final FilterScreen parent;
	ApplyFilterAction(FilterScreen parent){
		this.parent = parent;
	}
	
	public void run() {
		// The selection is cast to BuddyEntry, so any other selected type throws
		// ClassCastException here.
		parent.apply((BuddyEntry) parent.model.getState().getSelected());
		FilterScreen.finish(parent);
	}

}
