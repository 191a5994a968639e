/*
 * Command that asks the platform to remove an item by name and index, then closes the page without
 * touching any local list.
 */
package app.buddy;

public class RemoveItemAction implements Command2 {

    private final String itemName;
    private final int index;

    RemoveItemAction(String itemName, int index) {
        this.itemName = itemName;
        this.index = index;
    }

    public void run() {
        Platform.get().removeItem(this.itemName, (short)this.index);
        AppState.closePage();
    }
}
