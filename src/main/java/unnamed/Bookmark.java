package unnamed;

/** A saved link or playlist entry. */
public class Bookmark {

    /** What the link points at: kind 1 = playlist item, with its name. */
    public static class Info {
        public int kind;
        public String name;
    }

    public String url;
    private final Info info = new Info();

    public Bookmark(String url, int kind, String name) {
        this.url = url;
        info.kind = kind;
        info.name = name;
    }

    public Info getInfo() {
        return info;
    }
}
