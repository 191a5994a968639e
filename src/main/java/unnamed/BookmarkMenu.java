package unnamed;

public class BookmarkMenu {
}
