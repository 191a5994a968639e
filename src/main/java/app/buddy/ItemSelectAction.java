/*
 * Opens one buddy group, the entry at the stored index of the array captured at construction, from
 * whatever screen Game reports as current.
 */
package app.buddy;

public class ItemSelectAction implements Action {
    final Screen2 owner;
    private final BuddyGroup[] items;
    private final int index;

    ItemSelectAction(Screen2 owner, BuddyGroup[] items, int index) {
        this.owner = owner;
        this.items = items;
        this.index = index;
    }

    public void run() {
        Game.openGroup(items[index], Game.currentScreen(), false);
    }
}
