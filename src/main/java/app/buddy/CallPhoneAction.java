/*
 * Command that asks the platform to dial a stored number through a tel: request, then can switch
 * the display to a given screen.
 */
package app.buddy;

import com.mg.ola.me.main.OlaMEMIDlet;

import javax.microedition.lcdui.Displayable;

public class CallPhoneAction implements Command2 {

    private final String phoneNumber;
    private final boolean showAfter;
    private final Displayable nextScreen;

    CallPhoneAction(String phoneNumber, boolean showAfter, Displayable nextScreen) {
        this.phoneNumber = phoneNumber;
        this.showAfter = showAfter;
        this.nextScreen = nextScreen;
    }

    public void run() {
        try {
            AppState.closePage();
            // Under MIDP, platformRequest returns true when the MIDlet must exit before the
            // request can proceed, so the app destroys itself in that case.
            if (OlaMEMIDlet.instance.platformRequest("tel:" + this.phoneNumber)) {
                OlaMEMIDlet.instance.notifyDestroyed();
            }
        } catch (Throwable e) {
            // Any throwable closes the page again and shows the platform error string instead.
            AppState.closePage();
            AppState.showMessage(Strings.get().platformError);
        }

        // Runs whether or not the request succeeded; nextScreen becomes current only when
        // showAfter is set.
        if (this.showAfter) {
            OlaMEMIDlet.display.setCurrent(this.nextScreen);
        }

    }
}
