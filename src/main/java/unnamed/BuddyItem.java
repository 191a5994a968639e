package unnamed;

public class BuddyItem {
}
