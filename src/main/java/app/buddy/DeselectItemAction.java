/*
 * Command that tells the platform to deselect an item at an index, mirrors that in
 * AppState.itemList, then closes the page.
 */
package app.buddy;

public class DeselectItemAction implements Command2 {

    private final String itemName;
    private final int index;

    DeselectItemAction(String itemName, int index) {
        this.itemName = itemName;
        this.index = index;
    }

    public void run() {
        // Both calls narrow index to short, so the platform and the local list receive the same
        // value.
        Platform.get().deselectItem(this.itemName, (short)this.index);
        AppState.itemList.deselectIndex((short)this.index);
        AppState.closePage();
    }
}
