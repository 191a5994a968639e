/*
 * Opens a URL through platformRequest and records in saved statistics whether the request required
 * the MIDlet to exit. It can then switch to a next screen.
 */
package app.buddy;

import com.mg.ola.me.main.OlaMEMIDlet;

import javax.microedition.lcdui.Displayable;

import unnamed.Statistics;

public class OpenLinkAction implements Command2 {

    final Screen owner;
    private final String url;
    private final boolean closeAfter;
    private final Displayable nextScreen;

    OpenLinkAction(Screen owner, String url, boolean closeAfter, Displayable nextScreen) {
        this.owner = owner;
        this.url = url;
        this.closeAfter = closeAfter;
        this.nextScreen = nextScreen;
    }

    public void run() {
        try {
            AppState.closePage();
            // Setting 21 remembers whether the platform request needed the MIDlet to exit.
            if (OlaMEMIDlet.instance.platformRequest(this.url)) {
                // Writes and saves only when the stored value changes; the save happens before
                // notifyDestroyed so the value survives the exit.
                if (!Statistics.values[21].equals("0")) {
                    Statistics.values[21] = "0";
                    Statistics.getInstance().save();
                }

                OlaMEMIDlet.instance.notifyDestroyed();
            } else if (!Statistics.values[21].equals("1")) {
                Statistics.values[21] = "1";
                Statistics.getInstance().save();
            }
        } catch (Throwable e) {
            // Any throwable, including one from saving statistics, closes the page and shows the
            // platform error.
            AppState.closePage();
            AppState.showMessage(Strings.get().platformError);
        }

        // Runs after every outcome, including the one where the MIDlet has already been asked to
        // stop.
        if (this.closeAfter) {
            OlaMEMIDlet.display.setCurrent(this.nextScreen);
        }
    }
}
