/*
 * Opens one entry of a list on the main screen when run.
 */
package unnamed;

public class OpenListAction implements Action {
    final ListForm form;
    private final ListEntry[] entries;
    private final int index;

    OpenListAction(ListForm form, ListEntry[] entries, int index) {
        this.form = form;
        this.entries = entries;
        this.index = index;
    }

    public void run() {
        // index must lie inside entries, or the array lookup throws.
        GameUi.openEntry(this.entries[this.index], GameUi.getMainScreen(), false);
    }
}
