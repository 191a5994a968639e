package app.buddy;

/** A buddy group opened with Game.openGroup (the shared unnamed.Binding). */
public class BuddyGroup extends unnamed.Binding {
}
