package app.buddy;

/**
 * The entries of a list screen (buddies or properties), with a mode (0 or 1) and a selected
 * index.
 */
public class EntryList {
    public Object[] items;
    private int mode;
    private int index;

    public void setMode(int mode) {
        this.mode = mode;
    }

    public void setIndex(int index) {
        this.index = index;
    }
    public int getIndex() {
        return index;
    }

    private Object selected() {
        return items == null || index >= items.length ? null : items[index];
    }

    public Property getSelectedItem() {
        return selected() instanceof Property ? (Property) selected() : null;
    }

    public Buddy getSelectedBuddy() {
        return selected() instanceof Buddy ? (Buddy) selected() : null;
    }

    /** Renames the property called oldName. */
    public void renameItem(String oldName, String newName) {
        for (int i = 0; items != null && i < items.length; i++) {
            if (items[i] instanceof Property && ((Property) items[i]).getName().equals(oldName)) {
                ((Property) items[i]).setName(newName);
            }
        }
    }

    public void repaint() {
        Game.repaintScreen();
    }
}
