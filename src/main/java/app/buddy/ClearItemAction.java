/*
 * Command that asks the platform to clear an item by name and index, zeroes the quantity of the
 * matching stored item, then closes the page.
 */
package app.buddy;

public class ClearItemAction implements Command2 {

    private final String itemName;
    private final int index;

    ClearItemAction(String itemName, int index) {
        this.itemName = itemName;
        this.index = index;
    }

    public void run() {
        // The int index is narrowed to short, so values beyond the short range wrap.
        Platform.get().clearItem(this.itemName, (short)this.index);
        AppState.itemStore.findItem(this.itemName, (short)0).quantity = 0;
        AppState.closePage();
    }
}
