package unnamed;

/**
 * Holder of the quick entry that MapScreen's reload submenu shows first outside chat mode.
 * Nothing sets it yet, so the entry is skipped (menus ignore null items).
 */
public class QuickMenu {
    public static MenuItem item;
}
