/*
 * Opens the shared entry at the index captured when BuildListMenuAction created the menu item.
 */
package unnamed;

public class SelectItemAction2 implements Action{

	final BuildListMenuAction parent;
	/**
	 * Position of this item in the entries array at the time the menu was built.
	 */
	private final int index;
	SelectItemAction2(BuildListMenuAction parent, int index){
		this.parent = parent;
		this.index = index;
	}
	
	public void run(){
		GameUi.open(Flags.entries[index], GameUi.getCurrent(), true);
	}

}
