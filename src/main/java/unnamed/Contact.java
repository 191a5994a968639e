package unnamed;

/**
 * A contact or character row (ids, names, counts, status); as an SMS invite descriptor it also
 * carries the short code, the recipient and the send mode (MessageSender.send).
 */
public class Contact extends ListEntry {
    public long id, groupId, playerId, kind, money;
    public int memberCount, type;
    public String name, displayName, groupName, statusText;
    public int sendMode, defaultMode;
    public boolean autoSend;
    public String shortCode, recipient;
    protected Object data;

    public String getDisplayName() {
        return displayName != null ? displayName : name;
    }

    public Object getData() {
        return data;
    }

    public void setShortCode(String code) {
        shortCode = code;
    }

    public void setRecipient(String recipient) {
        this.recipient = recipient;
    }
}
