package app.buddy;

/**
 * A list entry (the shared unnamed.Binding, opened with Game.openEntry).
 */
public class Entry extends unnamed.Binding {
    protected String name;

    public String getName() {
        return name;
    }
}
