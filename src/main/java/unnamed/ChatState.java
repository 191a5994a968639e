package unnamed;

/**
 * State of the chat just opened.
 */
public class ChatState {
    /** Name of the contact group the chat belongs to. */
    public static String groupName;
}
