/*
 * Keeps one lazily created shared registry; register appends each GameItem to its Vector in call
 * order, duplicates included.
 */
package app.buddy;

import java.util.Vector;

/**
 * Items registered by this phone during the session.
 */
public class ItemRegistry {
    private static ItemRegistry instance;
    public final Vector items = new Vector();

    public static ItemRegistry getInstance() {
        if (instance == null) {
            instance = new ItemRegistry();
        }
        return instance;
    }

    public void register(GameItem item) {
        items.addElement(item);
    }
}
