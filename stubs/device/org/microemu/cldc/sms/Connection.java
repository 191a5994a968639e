/*
 * Stand-in for the phone's SMS sending: the "sms://" protocol that MicroEmulator's Connector
 * looks up as org.microemu.cldc.<protocol>.Connection. Every number Ola writes to is a billing
 * short code, and nothing here is paid: send() keeps the message in `sent` and then refuses it.
 * See README, "Stand-ins".
 */
package org.microemu.cldc.sms;

import java.io.IOException;
import java.util.Vector;

import javax.wireless.messaging.Message;
import javax.wireless.messaging.MessageConnection;
import javax.wireless.messaging.TextMessage;

import org.microemu.microedition.io.ConnectionImplementation;

public class Connection implements MessageConnection, ConnectionImplementation {
    /** Every message handed to send, as "number text". */
    public static final Vector sent = new Vector();
    private String number;

    public javax.microedition.io.Connection openConnection(String name, int mode, boolean timeouts) {
        Connection c = new Connection();
        c.number = name.substring(name.indexOf("://") + 3);
        return c;
    }

    public Message newMessage(String type) {
        return new Text(number);
    }

    public void send(Message message) throws IOException {
        sent.addElement(message.getAddress() + " " + ((TextMessage) message).getPayloadText());
        throw new IOException("Not paid: SMS to " + message.getAddress() + " refused");
    }

    public void close() {
    }

    static class Text implements TextMessage {
        private final String address;
        private String text;

        Text(String address) {
            this.address = address;
        }

        public String getAddress() {
            return address;
        }

        public void setPayloadText(String text) {
            this.text = text;
        }

        public String getPayloadText() {
            return text;
        }
    }
}
