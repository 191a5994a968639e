/*
 * A record object that adds value, message, sender, detail, status, type and mode fields to the
 * inherited buddy entry. Id, sex, age, position, flags, image URL and state go through the
 * inherited name, flag, title and rank setters instead of fields of their own. commit writes the
 * whole record back to the user store.
 */
package app.buddy;

/**
 * A buddy attribute, stored user, message or list row: unnamed.BuddyEntry under its app.buddy
 * name (sex/age/position/flags/imageUrl/state are BuddyEntry's flag bytes, title and rank).
 */
public class Property extends unnamed.BuddyEntry implements Attribute {
    public long expiry;
    public String caption;
    public boolean selectable = true;
    public int iconIndex;
    protected String value, message, sender, detail;
    protected int status;
    protected short type, mode;

    public String getId() { return getName(); }
    public void setId(String id) { setName(id); }
    public String getValue() { return value; }
    public void setValue(String value) { this.value = value; }
    public void setStatus(int status) { this.status = status; }
    public int getType() { return type; }
    public void setType(short type) { this.type = type; }
    public void setLabel(String label) { this.label = label; }
    public String getMessage() { return message; }
    public void setMessage(String message) { this.message = message; }
    /**
     * Falls back to the inherited display name while sender is null.
     */
    public String getSender() { return sender != null ? sender : getDisplayName(); }
    public void setSex(byte b) { setFlagOne(b); }
    public void setAge(byte b) { setFlagTwo(b); }
    public void setPosition(byte b) { setFlagThree(b); }
    public void setFlags(byte b) { setFlagFour(b); }
    public void setImageUrl(String url) { setTitle(url); }
    public void setState(short state) { setRank(state); }
    public void setDetail(String detail) { this.detail = detail; }
    public void setMode(short mode) { this.mode = mode; }

    /** Saves this record back to the user store. */
    public void commit() {
        // An entry without an id is not written, so set the id before committing.
        if (getId() != null) {
            AppState.store.writer().save(this, true);
        }
    }
}
