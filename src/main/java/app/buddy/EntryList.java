package app.buddy;

/**
 * The entries of a list screen, with a mode (0 or 1) and a selected index.
 */
public class EntryList {
    public Entry[] items;
    private int mode;
    private int index;

    public void setMode(int mode) {
        this.mode = mode;
    }

    public void setIndex(int index) {
        this.index = index;
    }

    public Entry getSelectedItem() {
        return items == null || index >= items.length ? null : items[index];
    }

    public Buddy getSelectedBuddy() {
        return (Buddy) getSelectedItem();
    }

    /** Renames the entry called oldName. */
    public void renameItem(String oldName, String newName) {
        for (int i = 0; items != null && i < items.length; i++) {
            if (items[i].getName().equals(oldName)) {
                items[i].name = newName;
            }
        }
    }

    public void repaint() {
        Game.repaintScreen();
    }
}
