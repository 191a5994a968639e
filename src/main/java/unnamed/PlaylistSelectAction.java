/*
 * Handles choosing a bookmark. For a kind-1 bookmark it first builds GameUi's list of kind-1 names
 * from the form and records the chosen position. Afterwards it asks AppController to open the item
 * by name, whatever the kind.
 */
package unnamed;

public class PlaylistSelectAction implements Action {
    final ListForm form;
    private final Bookmark bookmark;

    PlaylistSelectAction(ListForm form, Bookmark bookmark) {
        this.form = form;
        this.bookmark = bookmark;
    }

    public void run() {
        GameUi.setWaiting(true);
        // getInfo() must return non-null here, since this read sits outside the try.
        if (this.bookmark.getInfo().kind == 1) {
            try {
                // With null or empty items, itemNames, selectedIndex and selectedName keep
                // whatever they held before.
                if (this.form.items != null && this.form.items.size() > 0) {
                    ObjectList names = new ObjectList();
                    for (int i = 0; i < this.form.items.size(); i++) {
                        if (this.form.items.get(i) instanceof Bookmark) {
                            Bookmark entry = (Bookmark) this.form.items.get(i);
                            if (!(entry.getInfo() == null || entry.getInfo().name == null)) {
                                if (entry.getInfo().kind == 1) {
                                    names.add(entry.getInfo().name);
                                }
                            }
                        }
                    }
                    // Only two or more names fill the list; a single kind-1 bookmark falls through
                    // to clearItemNames.
                    if (names != null && names.size() > 1) {
                        GameUi.itemNames = new String[names.size()];
                        for (int i2 = 0; i2 < names.size(); i2++) {
                            GameUi.itemNames[i2] = (String) names.get(i2);
                            // If no name matches, selectedIndex keeps its old value; with
                            // duplicate names the last match wins.
                            if (GameUi.itemNames[i2].equals(this.bookmark.getInfo().name)) {
                                GameUi.selectedIndex = i2;
                            }
                        }
                        GameUi.selectedName = this.bookmark.getInfo().name;
                    } else {
                        GameUi.clearItemNames();
                    }
                }
            } catch (Exception e) {
            }
        }
        // Runs in every case, because any exception while building the list is swallowed.
        AppController.getInstance().openItem(this.bookmark.getInfo().name);
    }
}
