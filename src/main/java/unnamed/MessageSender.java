package unnamed;

/**
 * Sends the SMS described by a Contact: the recipient to the short code. When it does not go (short
 * codes are billed, and this build has no paid messaging), the user is told and the caller's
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
        if (!GameUi.sms(message.recipient, message.shortCode)) {
            GameUi.hideWaiting();
            GameUi.showMessage(Resources.get().failedText);
            throw new SecurityException("SMS to " + message.shortCode + " not sent");
        }
    }
}
