package unnamed;

public class ContactEntry {
}
