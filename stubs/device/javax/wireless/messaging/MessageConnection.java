/*
 * Stand-in for the phone's messaging API (WMA, JSR 120), which no registry serves: only the
 * members Ola calls. See README, "Stand-ins".
 */
package javax.wireless.messaging;

import java.io.IOException;

import javax.microedition.io.Connection;

public interface MessageConnection extends Connection {
    String TEXT_MESSAGE = "text";

    Message newMessage(String type);

    void send(Message message) throws IOException;
}
