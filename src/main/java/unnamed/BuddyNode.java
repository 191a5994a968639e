package unnamed;

/** A group of the buddy tree: name (also its title), key, flags, type and child buddies. */
public class BuddyNode {
    public String id, caption;
    public boolean expanded, checked, highlighted, selectable = true;
    public int badgeCount;
    protected String name, key;
    protected byte flags;
    /** 0 = ordinary group, 1 = fixed group kept on top. */
    protected int type;
    protected BuddyItem[] items;

    public BuddyNode() {
    }

    public BuddyNode(String name) {
        this.name = name;
        id = name;
    }

    public String getName() {
        return name;
    }

    public void setTitle(String title) {
        name = title;
    }

    public void setKey(String key) {
        this.key = key;
    }

    public int getType() {
        return type;
    }

    public void setFlags(byte flags) {
        this.flags = flags;
    }

    public void setSelectable(boolean b) {
        selectable = b;
    }

    public BuddyItem[] getItems() {
        return items;
    }

    public void setBuddies(BuddyEntry[] buddies) {
        items = buddies;
    }
}
