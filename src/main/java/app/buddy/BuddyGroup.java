package app.buddy;

public class BuddyGroup {
}
