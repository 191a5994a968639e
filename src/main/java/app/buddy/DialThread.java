/*
 * Thread that issues a tel: platform request for a stored number off the caller's thread. Any
 * error is swallowed, and the boolean result is ignored, so the MIDlet is not asked to exit.
 */
package app.buddy;

import com.mg.ola.me.main.OlaMEMIDlet;

public class DialThread extends Thread {

    private final String phoneNumber;

    DialThread(String phoneNumber) {
        this.phoneNumber = phoneNumber;
    }

    public void run() {
        try {
            OlaMEMIDlet.instance.platformRequest("tel:" + this.phoneNumber);
        } catch (Throwable e) {
        }
    }
}
