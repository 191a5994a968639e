/*
 * Rebuilds the filter screen's menu from shared items: kenItem, the filter and sort rows each
 * followed by its value, then exit and help each followed by a spacer. It then shows the menu at a
 * height measured up from the bottom bar, based on whether a filter is set.
 */
package unnamed;

public class BuildFilterMenuAction implements Action{

	final FilterScreen parent;
	BuildFilterMenuAction(FilterScreen parent){
		this.parent = parent;
	}
	
	public void run(){						
		parent.clearMenu();
		parent.addItem(MainMenuForm.kenItem);
		parent.addItem(Flags.getFilterItem());
		parent.addItem(Flags.filterValue);
		parent.addItem(Flags.getSortItem());
		parent.addItem(Flags.sortValue);
		parent.addItem(MainMenuScreen.exitButton);
		parent.addItem(Flags.exitSpacer);
		parent.addItem(MainMenuScreen.helpButton);
		parent.addItem(Flags.helpSpacer);
		// A null or empty value array counts as no filter; for example a 320 screen with a 20 bar
		// and 30 rows places the menu at 210 with values or 240 without.
		if (parent.model.getState().getFilter().getValues() != null
				&& parent.model.getState().getFilter().getValues().length != 0) {
			parent.showMenu(13, GameUi.screenHeight
					- Layout.barHeight - 3*parent.rowHeight);
		} else {
			parent.showMenu(13, GameUi.screenHeight
					- Layout.barHeight - 2*parent.rowHeight);
		}		
	}
	
}
