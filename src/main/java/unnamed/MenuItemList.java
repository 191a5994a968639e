package unnamed;

import java.util.Vector;

/**
 * An ordered list of MenuItems (a bar, a side menu or a submenu). Null items are skipped.
 */
public class MenuItemList {
    private final Vector items = new Vector();

    public void add(MenuItem item) {
        if (item != null) {
            items.addElement(item);
        }
    }

    public void clear() {
        items.removeAllElements();
    }

    public int size() {
        return items.size();
    }

    public MenuItem get(int i) {
        return (MenuItem) items.elementAt(i);
    }
}
