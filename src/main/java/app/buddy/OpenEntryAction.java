/*
 * Holds an entry array and an index fixed at construction. run opens items[index] in the current
 * view and passes true.
 */
package app.buddy;

public class OpenEntryAction implements Action {

    public void run() {
        Game.openEntry(items[index], Game.getCurrentView(), true);
    }

    OpenEntryAction(EntryList owner, Entry[] items, int index) {
        this.owner = owner;
        this.items = items;
        this.index = index;
    }

    final EntryList owner;
    private final Entry[] items;
    private final int index;
}
