/*
 * Opens the shared entry at the index captured when BuildSelectMenuAction created the menu item.
 */
package unnamed;

public class SelectIndexAction implements Action{

	final BuildSelectMenuAction parent;
	/**
	 * Position of this item in the entries array at the time the menu was built.
	 */
	private final int index;
	SelectIndexAction(BuildSelectMenuAction parent, int index){
		this.parent = parent;
		this.index = index;
	}
	
	public void run(){
		GameUi.open(Flags.entries[index], GameUi.getCurrent(), true);
	}

}
