package unnamed;

public class MessageSender {
}
