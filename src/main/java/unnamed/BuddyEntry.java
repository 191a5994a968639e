package unnamed;

public class BuddyEntry {
}
