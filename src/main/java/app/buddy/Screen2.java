package app.buddy;

/**
 * Owner of the group openers (ItemSelectAction); no member of it is used.
 */
public class Screen2 {
}
