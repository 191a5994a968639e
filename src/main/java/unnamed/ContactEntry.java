package unnamed;

/** A contact row of the main menu tree (a BuddyEntry, so BuddyStore saves it); j() is its status/address text. */
public class ContactEntry extends BuddyEntry {
    private String status;

    /** The contact's name (its id). */
    public String e() {
        return id;
    }

    public String j() {
        return status;
    }

    public void g(String status) {
        this.status = status;
    }

    /** Rebuilds the row text from the id and the status text. */
    public void n() {
        text = status == null ? id : id + " " + status;
    }
}
