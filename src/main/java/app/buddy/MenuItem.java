package app.buddy;

/**
 * A soft-key or popup entry: the shared unnamed.MenuItem under this package's name.
 */
public class MenuItem extends unnamed.MenuItem {

    public MenuItem(String label, unnamed.Action action) {
        super(label, action);
    }
}
