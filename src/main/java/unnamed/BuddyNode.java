package unnamed;

public class BuddyNode {
}
