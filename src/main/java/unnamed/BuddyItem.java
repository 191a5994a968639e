package unnamed;

/** A child row of a BuddyNode (a buddy); as a container it holds the contacts in getEntries(). */
public class BuddyItem {
    public String id;
    protected String text;
    protected Contact[] entries;

    public String getId() {
        return id;
    }

    public String getText() {
        return text;
    }

    /** The contacts held by this row, or null. */
    public Contact[] getEntries() {
        return entries;
    }
}
