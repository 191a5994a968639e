package app.buddy;

/** A contact of the buddy list: unnamed.BuddyNode with its Property attributes and members. */
public class Buddy extends unnamed.BuddyNode {
    protected Buddy[] members;
    protected byte status;

    public Buddy(String name) {
        super(name);
    }

    public Buddy[] getMembers() { return members; }
    public void setStatus(byte status) { this.status = status; }
    public void setProperties(Property[] properties) { setBuddies(properties); }

    /** The attributes (the Property children). */
    public Attribute[] getAttributes() {
        if (items == null) {
            return null;
        }
        Attribute[] attributes = new Attribute[items.length];
        for (int i = 0; i < attributes.length; i++) {
            attributes[i] = (Attribute) items[i];
        }
        return attributes;
    }
}
