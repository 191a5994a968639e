package app.buddy;

/**
 * Holder of MapScreen's open item and the unsent message text.
 */
public class GameScreen {
    public static MenuItem openCommand;
    /** Draft of the message, put back into the send dialog. */
    public static String draftText;
}
