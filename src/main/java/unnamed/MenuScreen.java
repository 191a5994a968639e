package unnamed;

import javax.microedition.lcdui.Graphics;

/**
 * A list screen: a header bar over a grouped list (BuddyNode groups, each with ListEntry rows
 * that setItems() fills). Fire on a group opens or closes it (onItemClick asks for its rows the
 * first time); fire on a row opens the side menu for it (onEnter). The bar is topMenu.
 */
public abstract class MenuScreen extends Layout {
    public static Object buddyId;
    /** Texts that pre-fill the duel and message boxes. */
    public static String defaultMessage, savedMessage;
    public static MenuItem selectItem;

    /** The title bar. */
    public static class Header {
        public int height = StringUtil.titleFont.getHeight() + 6;
        String title;

        public void setTitle(String title) {
            this.title = title;
        }
    }

    /** The grouped list: one row per group, then the rows of each open group. */
    public static class ListView {
        BuddyNode[] nodes = new BuddyNode[0];
        /** The group rows as entries; their key and id text are the group id. */
        ListEntry[] heads = new ListEntry[0];
        ListEntry[][] items = new ListEntry[0][];
        int[] rowNode = new int[0], rowItem = new int[0];
        int mode, selected;

        public void setMode(int mode) {
            this.mode = mode;
        }

        public void setNodes(BuddyNode[] nodes) {
            this.nodes = nodes;
            heads = new ListEntry[nodes.length];
            items = new ListEntry[nodes.length][];
            for (int i = 0; i < nodes.length; i++) {
                Contact c = new Contact();
                c.key = c.idText = nodes[i].id;
                c.setText(nodes[i].getName());
                c.memberCount = nodes[i].badgeCount;
                heads[i] = c;
            }
            selected = 0;
            build();
        }

        void build() {
            int n = nodes.length;
            for (int i = 0; i < nodes.length; i++) {
                n += nodes[i].expanded && items[i] != null ? items[i].length : 0;
            }
            rowNode = new int[n];
            rowItem = new int[n];
            n = 0;
            for (int i = 0; i < nodes.length; i++) {
                rowNode[n] = i;
                rowItem[n++] = -1;
                for (int j = 0; nodes[i].expanded && items[i] != null && j < items[i].length; j++) {
                    rowNode[n] = i;
                    rowItem[n++] = j;
                }
            }
            selected = Math.max(0, Math.min(selected, n - 1));
        }

        /** The selected row's entry (a group row gives its head entry), or null. */
        public ListEntry getSelected() {
            if (rowNode.length == 0) {
                return null;
            }
            int i = rowItem[selected];
            return i < 0 ? heads[rowNode[selected]] : items[rowNode[selected]][i];
        }

        public ListEntry getSelectedItem() {
            return getSelected();
        }

        public BuddyNode getSelectedGroup() {
            return rowNode.length == 0 ? null : nodes[rowNode[selected]];
        }
    }

    public Header header = new Header();
    public ListView list = new ListView();
    public ListView contactList = list;
    /** The per-row menu (onEnter opens it). */
    public MenuItemList sideMenu;
    public MenuItem clearButton;
    public boolean grouped;
    public int itemHeight = StringUtil.menuFont.getHeight() + 5;
    /** First list row on screen. */
    protected int scrollOffset;

    /** Stores the rows of the group whose id is requestedId and opens it. */
    public void setItems(String requestedId, ListEntry[] entries) {
        for (int i = 0; i < list.nodes.length; i++) {
            if (list.nodes[i].id != null && list.nodes[i].id.equals(requestedId)) {
                list.items[i] = entries;
                list.nodes[i].expanded = true;
            }
        }
        list.build();
        invalidate();
    }

    /** Opens the side menu at (x, y). */
    protected void onEnter(int x, int y) {
        activeMenu = sideMenu;
        openMenu(x, y);
    }

    protected void onItemClick(BuddyNode node) {
    }

    protected void onSubItemClick(BuddyItem item) {
    }

    protected void onResize(int w, int h) {
        invalidate();
    }

    public void onKeyPressed(int key) {
        if (key == -1 || key == 50 || key == -2 || key == 56) {
            int n = list.rowNode.length;
            if (n > 0) {
                list.selected = (list.selected + (key == -1 || key == 50 ? n - 1 : 1)) % n;
            }
        } else if (key == -5 || key == 53) {
            fire();
        }
    }

    public void onPointerPressed(int x, int y) {
        int row = scrollOffset + (y - header.height) / itemHeight;
        if (y >= header.height && row < list.rowNode.length) {
            list.selected = row;
            fire();
        }
    }

    private void fire() {
        BuddyNode node = list.getSelectedGroup();
        if (node == null) {
            return;
        }
        int n = list.rowNode[list.selected], i = list.rowItem[list.selected];
        if (i < 0) {
            node.expanded = !node.expanded;
            if (node.expanded && list.items[n] == null) {
                onItemClick(node);
            }
            list.build();
        } else {
            Object entry = list.items[n][i];
            if (entry instanceof BuddyItem) {
                onSubItemClick((BuddyItem) entry);
            } else {
                onEnter(width / 2, header.height + (list.selected - scrollOffset + 1) * itemHeight);
            }
        }
    }

    protected void paint(Graphics g) {
        g.setColor(0xffffff);
        g.fillRect(0, 0, width, height);
        g.setColor(0x202840);
        g.fillRect(0, 0, width, header.height);
        StringUtil.titleFont.setColor(0xffffff);
        StringUtil.titleFont.drawString(g, header.title, width / 2, 3, 1);
        int rows = Math.max(1, (height - barHeight - header.height) / itemHeight);
        scrollOffset = Math.max(Math.min(scrollOffset, list.selected), list.selected - rows + 1);
        for (int r = 0; r < rows && scrollOffset + r < list.rowNode.length; r++) {
            int row = scrollOffset + r, n = list.rowNode[row], i = list.rowItem[row], y = header.height + r * itemHeight;
            ListEntry e = i < 0 ? list.heads[n] : list.items[n][i];
            if (row == list.selected) {
                g.setColor(0x3366cc);
                g.fillRect(0, y, width, itemHeight);
            }
            StringUtil.menuFont.setColor(row == list.selected ? 0xffffff : 0);
            String text = i >= 0 ? e.getText() : (list.nodes[n].expanded ? "- " : "+ ") + e.getText()
                    + (list.nodes[n].badgeCount > 0 ? " (" + list.nodes[n].badgeCount + ")" : "");
            StringUtil.menuFont.drawString(g, text, i < 0 ? 4 : 16, y + 2, 0);
            StringUtil.menuFont.drawString(g, e.label, width - 4, y + 2, 2);
        }
    }
}
