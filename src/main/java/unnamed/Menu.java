package unnamed;

import java.util.Vector;

import javax.microedition.lcdui.Graphics;

/**
 * The buddy tree of MainMenuScreen: groups (BuddyNode) with their buddies (BuddyItem), one row
 * each, and a selected row. Set groups and call refresh(); local removals change only this view.
 */
public class Menu {

    /** The selected group under its short names: b() members, e()/g() name, b(String)/e(String) rename. */
    public static class Group {
        private final BuddyNode node;
        private final BuddyItem[] members;

        Group(BuddyNode node, BuddyItem[] members) {
            this.node = node;
            this.members = members;
        }

        public BuddyItem[] b() {
            return members;
        }

        public void b(String name) {
            node.setTitle(name);
        }

        public String e() {
            return node.getName();
        }

        public void e(String name) {
            node.setTitle(name);
        }

        public String g() {
            return node.getName();
        }
    }

    /** GameUi.contacts: add(buddy) asks the server to add the chat partner; its reply shows the list. */
    public static class Contacts extends GameUi.Model {
        public void add(Object buddy) {
            AppController.getInstance().addContact(((GameScreen.Buddy) buddy).getName(), (short) 0);
        }
    }

    /** The groups of the last buddy list received (or loaded from BuddyStore); new menus show them. */
    public static BuddyNode[] buddies = new BuddyNode[0];
    public BuddyNode[] groups = buddies;
    private BuddyNode[] loaded;
    private BuddyItem[][] items;
    private int[] rowGroup = new int[0], rowItem = new int[0];
    private int selected, first;

    /** Reads the groups' buddies again when the groups array was replaced (the selected user is then the highlighted row's), then rebuilds the rows. */
    private void sync() {
        boolean replaced = loaded != groups;
        if (replaced) {
            loaded = groups;
            items = new BuddyItem[groups.length][];
            for (int i = 0; i < groups.length; i++) {
                items[i] = groups[i].getItems();
            }
        }
        int n = groups.length;
        for (int i = 0; i < groups.length; i++) {
            n += items[i] == null ? 0 : items[i].length;
        }
        rowGroup = new int[n];
        rowItem = new int[n];
        n = 0;
        for (int i = 0; i < groups.length; i++) {
            rowGroup[n] = i;
            rowItem[n++] = -1;
            for (int j = 0; items[i] != null && j < items[i].length; j++) {
                rowGroup[n] = i;
                rowItem[n++] = j;
            }
        }
        selected = Math.max(0, Math.min(selected, n - 1));
        BuddyItem item = n == 0 || rowItem[selected] < 0 ? null : items[rowGroup[selected]][rowItem[selected]];
        GameUi.x.m.name = item == null ? null : item.id;
        if (replaced) GameUi.selected = GameUi.x.m.name;
    }

    private BuddyItem selectedItem() {
        sync();
        return rowItem.length == 0 || rowItem[selected] < 0 ? null : items[rowGroup[selected]][rowItem[selected]];
    }

    /** The presence: 1 while the user appears offline (Show offers Online), else 0. */
    public int b() {
        return GameUi.online ? 0 : 1;
    }

    /** Is the selected row a group? */
    public boolean isGroupSelected() {
        sync();
        return rowItem.length > 0 && rowItem[selected] < 0;
    }

    /** Does a group or buddy with this name exist (ignoring case)? */
    public boolean contains(String name) {
        sync();
        for (int i = 0; name != null && i < groups.length; i++) {
            if (name.equalsIgnoreCase(groups[i].getName())) {
                return true;
            }
            for (int j = 0; items[i] != null && j < items[i].length; j++) {
                if (items[i][j] != null && name.equalsIgnoreCase(items[i][j].id)) {
                    return true;
                }
            }
        }
        return false;
    }

    /** Is this name in the blocked group (ignoring case)? */
    public boolean isBlocked(String name) {
        sync();
        for (int i = 0; i < groups.length; i++) {
            for (int j = 0; "blocked".equals(groups[i].getName()) && items[i] != null && j < items[i].length; j++) {
                if (items[i][j] != null && name.equalsIgnoreCase(items[i][j].id)) {
                    return true;
                }
            }
        }
        return false;
    }

    /** Removes the group with this name. */
    public void removeGroup(String name) {
        sync();
        for (int i = 0; i < groups.length; i++) {
            if (groups[i].getName() != null && groups[i].getName().equals(name)) {
                BuddyNode[] g = new BuddyNode[groups.length - 1];
                BuddyItem[][] it = new BuddyItem[groups.length - 1][];
                for (int j = 0, k = 0; j < groups.length; j++) {
                    if (j != i) {
                        g[k] = groups[j];
                        it[k++] = items[j];
                    }
                }
                groups = loaded = g;
                items = it;
                refresh();
                return;
            }
        }
    }

    /** Removes the buddy with this id from every group; the selected user is then the highlighted row's. */
    public void removeItem(String id) {
        sync();
        for (int i = 0; i < groups.length; i++) {
            for (int j = 0; items[i] != null && j < items[i].length; j++) {
                if (items[i][j] != null && items[i][j].id != null && items[i][j].id.equals(id)) {
                    BuddyItem[] a = new BuddyItem[items[i].length - 1];
                    System.arraycopy(items[i], 0, a, 0, j);
                    System.arraycopy(items[i], j + 1, a, j, a.length - j);
                    items[i] = a;
                    j--;
                }
            }
        }
        refresh();
        GameUi.selected = getSelectedId();
    }

    /** The buddy with this id if it is a ContactEntry, else null. */
    public Object findContact(String id) {
        sync();
        for (int i = 0; i < groups.length; i++) {
            for (int j = 0; items[i] != null && j < items[i].length; j++) {
                Object o = items[i][j];
                if (items[i][j] != null && id != null && id.equals(items[i][j].id)) {
                    return o instanceof ContactEntry ? o : null;
                }
            }
        }
        return null;
    }

    /** The group of the selected row, or null. */
    public Group getSelectedGroup() {
        sync();
        return rowGroup.length == 0 ? null : new Group(groups[rowGroup[selected]], items[rowGroup[selected]]);
    }

    /** Id of the selected buddy, or null on a group row. */
    public String getSelectedId() {
        BuddyItem item = selectedItem();
        return item == null ? null : item.id;
    }

    /** The selected buddy as a ContactEntry, or null. */
    public ContactEntry getSelectedContact() {
        Object o = selectedItem();
        return o instanceof ContactEntry ? (ContactEntry) o : null;
    }

    public int getSelectedIndex() {
        return selected;
    }

    void select(int row) {
        selected = row;
        first = 0;
        refresh();
    }

    public void refresh() {
        sync();
        GameUi.repaintScreen();
    }

    /**
     * A buddy list reply (fields from i on: group name, "a,b" members, ...): shown in the main menu
     * and saved by BuddyStore.
     */
    static void load(Packet r, int i) {
        BuddyNode[] g = new BuddyNode[(r.size() - i) / 2];
        for (int k = 0; k < g.length; k++) {
            g[k] = new BuddyNode(r.get(i + 2 * k));
            String names = r.get(i + 2 * k + 1);
            Vector v = new Vector();
            for (int s = 0, e; s < names.length(); s = e + 1) {
                e = names.indexOf(',', s) < 0 ? names.length() : names.indexOf(',', s);
                ContactEntry c = new ContactEntry();
                c.setName(names.substring(s, e));
                c.setDisplayName(c.getName());
                c.refreshText();
                v.addElement(c);
            }
            BuddyEntry[] items = new BuddyEntry[v.size()];
            v.copyInto(items);
            g[k].setBuddies(items);
        }
        show(g);
        BuddyStore.getInstance().save(g, g.length);
    }

    /** Shows these groups in the main menus shown or kept (and in menus made later). */
    static void show(BuddyNode[] g) {
        buddies = g == null ? new BuddyNode[0] : g;
        Layout[] shown = {GameUi.mainMenu, GameUi.current, GameUi.returnTo};
        for (int i = 0; i < shown.length; i++) {
            if (shown[i] instanceof MainMenuScreen) {
                ((MainMenuScreen) shown[i]).getMenu().groups = buddies;
            }
        }
        GameUi.repaintScreen();
    }

    /** The groups as CharacterSelectScreen entries: group id n (1, 2, ... as the server counts), name and size. */
    static Contact[] groupContacts() {
        Contact[] c = new Contact[buddies.length];
        for (int i = 0; i < c.length; i++) {
            c[i] = new Contact();
            c[i].groupId = i + 1;
            c[i].groupName = buddies[i].getName();
            c[i].memberCount = buddies[i].getItems() == null ? 0 : buddies[i].getItems().length;
        }
        return c;
    }

    /** Up/down move the selection (the selected user, GameUi.selected), fire on a buddy opens the chat with it; true when the key was used. */
    boolean key(int key) {
        sync();
        if (rowItem.length == 0) {
            return false;
        }
        if ((key == -5 || key == 53) && selectedItem() != null) {
            GameUi.show(GameScreen.chat(selectedItem().id, selectedItem().id, 0, 0, null));
        } else if (key == -1 || key == 50) {
            selected = (selected + rowItem.length - 1) % rowItem.length;
        } else if (key == -2 || key == 56) {
            selected = (selected + 1) % rowItem.length;
        } else {
            return false;
        }
        GameUi.selected = getSelectedId();
        GameUi.repaintScreen();
        return true;
    }

    void paint(Graphics g, int x, int y, int w, int h) {
        sync();
        int rh = StringUtil.menuFont.getHeight() + 5, rows = Math.max(1, h / rh);
        first = Math.max(Math.min(first, selected), selected - rows + 1);
        for (int r = 0; r < rows && first + r < rowItem.length; r++) {
            int row = first + r, gi = rowGroup[row], ii = rowItem[row];
            if (row == selected) {
                g.setColor(0x3366cc);
                g.fillRect(x, y + r * rh, w, rh);
            }
            StringUtil.menuFont.setColor(row == selected ? 0xffffff : 0);
            String text = ii < 0 ? groups[gi].getName() : items[gi][ii] == null ? "" : items[gi][ii].getText();
            StringUtil.menuFont.drawString(g, text, x + (ii < 0 ? 4 : 16), y + r * rh + 2, 0);
        }
    }
}
