package unnamed;

/** A contact row of the main menu tree (a BuddyEntry, so BuddyStore saves it); getStatus() is its status/address text. */
public class ContactEntry extends BuddyEntry {
    private String status;

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    /** Rebuilds the row text from the id and the status text. */
    public void refreshText() {
        text = status == null ? id : id + " " + status;
    }
}
