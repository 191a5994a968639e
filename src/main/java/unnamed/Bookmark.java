package unnamed;

public class Bookmark {
}
