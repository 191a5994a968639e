/*
 * Exit command for the help screen: tells the platform the MIDlet has been destroyed, which ends
 * the application.
 */
package app.buddy;

import com.mg.ola.me.main.OlaMEMIDlet;

public class ExitAction implements Action {
    final HelpScreen2 owner;

    ExitAction(HelpScreen2 owner) {
        this.owner = owner;
    }

    public void run() {
        OlaMEMIDlet.instance.notifyDestroyed();
    }
}
