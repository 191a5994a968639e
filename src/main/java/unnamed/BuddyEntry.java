package unnamed;

/** One buddy of a group: account name, display name, title, four flag bytes, rank and last seen. */
public class BuddyEntry extends BuddyItem {
    protected String name, displayName, title;
    protected byte flagOne, flagTwo, flagThree, flagFour;
    protected short rank;
    public long lastSeen;
    /** Set when the entry belongs to the user; count and label are shown as "(owner N) label". */
    public boolean marked;
    public int count;
    public String label;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
        id = name;
    }

    public String getDisplayName() {
        return displayName;
    }

    public void setDisplayName(String displayName) {
        this.displayName = displayName;
    }

    /** The key compared with menu item ids: the account name. */
    public String getKey() {
        return name;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setFlagOne(byte b) {
        flagOne = b;
    }

    public void setFlagTwo(byte b) {
        flagTwo = b;
    }

    public void setFlagThree(byte b) {
        flagThree = b;
    }

    public void setFlagFour(byte b) {
        flagFour = b;
    }

    public void setRank(short rank) {
        this.rank = rank;
    }

    /** Recomputes the row text: the label, else the display name, else the name. */
    public void refresh() {
        text = label != null ? label : displayName != null ? displayName : name;
    }
}
