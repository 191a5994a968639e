/*
 * Property that carries a label, text, kind and two longs, and fills its display fields from them
 * in initView; getType always reports 3.
 */
package app.buddy;

public class ProfileItem extends Property {

    private String label;
    private String text;
    private int kind;
    private long timestamp;
    private long lastSeen;

    public void setLabel(String label) {
        this.label = label;
    }

    public String getText() {
        return text;
    }

    public void setText(String text) {
        this.text = text;
    }

    public void setTimestamp(long timestamp) {
        this.timestamp = timestamp;
    }

    public long getLastSeen() {
        return lastSeen;
    }

    public void setLastSeen(long lastSeen) {
        this.lastSeen = lastSeen;
    }

    public int getKind() {
        return kind;
    }

    public void setKind(int kind) {
        this.kind = kind;
    }

    public void initView() {
        // The timestamp shows as its decimal digits, e.g. 1500 becomes "1500"; the item is then
        // made non-selectable with label as title.
        setDetail(String.valueOf(timestamp));
        selectable = false;
        caption = AppContext.get().profileCaption;
        setTitle(label);
        setMode((short) 2);
        iconIndex = -13;
    }

    public int getType() {
        return 3;
    }
}
