/*
 * Command that selects an item on the platform and marks the same index in AppState.itemList. It
 * then closes the screen rather than the page.
 */
package app.buddy;

public class SelectItemAction implements Command2 {

    private final String itemName;
    private final int index;

    SelectItemAction(String itemName, int index) {
        this.itemName = itemName;
        this.index = index;
    }

    public void run() {
        Platform.get().selectItem(this.itemName, (short)this.index);
        AppState.itemList.selectIndex((short)this.index);
        AppState.closeScreen();
    }
}
