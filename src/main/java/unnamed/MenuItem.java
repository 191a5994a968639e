package unnamed;

/**
 * One entry of a soft-key bar or pop-up menu: a label and the Action it runs.
 */
public class MenuItem {
    public String label;
    public Action action;
    /** False for items whose action opens a further submenu: the menu stays open. */
    public boolean closesMenu = true;

    public MenuItem(String label, Action action) {
        this.label = label;
        this.action = action;
    }
}
