package unnamed;

import javax.microedition.lcdui.Image;

/**
 * The current session: the chat contact, the character played, the target of the viewer's
 * actions and the viewer's image.
 */
public class Session {
    /** Contact of the open chat. */
    public static long contactId, contactKind, groupId;
    public static String contactName;
    /** Character entered (key, id and its data). */
    public static String currentKey;
    public static long currentId;
    public static Object currentData;
    /** User the viewer's actions go to (null = none), and the duel opponent. */
    public static String targetName, opponentName;
    public static long targetId;
    /** Image shown by the viewer (null = none). */
    public static Image mapImage;
    /** The user asked to leave the viewer. */
    public static boolean exitRequested;
}
