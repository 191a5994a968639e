package app.buddy;

/**
 * An entry that OpenEntryAction opens with Game.openEntry (the shared unnamed.Binding).
 */
public class Entry extends unnamed.Binding {
}
