package unnamed;

/**
 * Sends the SMS described by a Contact (short code, recipient). Messages to short codes are billed;
 * this build has no paid messaging, so sending always fails: the user is told and the caller's
 * success path is skipped by the exception.
 */
public class MessageSender {
    private static MessageSender instance;

    public static MessageSender getInstance() {
        if (instance == null) {
            instance = new MessageSender();
        }
        return instance;
    }

    public void send(Contact message) {
        GameUi.hideWaiting();
        GameUi.showMessage(Resources.get().failedText);
        throw new SecurityException("SMS to " + message.shortCode + " not sent");
    }
}
