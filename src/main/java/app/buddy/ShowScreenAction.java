/*
 * Command that closes the current page and, if showAfter is true, sets nextScreen as the current
 * displayable. It also holds a reference to its owner screen, which run does not read.
 */
package app.buddy;

import com.mg.ola.me.main.OlaMEMIDlet;

import javax.microedition.lcdui.Displayable;

public class ShowScreenAction implements Command2 {

    final Screen owner;
    private final boolean showAfter;
    private final Displayable nextScreen;

    ShowScreenAction(Screen owner, boolean showAfter, Displayable nextScreen) {
        this.owner = owner;
        this.showAfter = showAfter;
        this.nextScreen = nextScreen;
    }

    public void run() {
        AppState.closePage();
        // When showAfter is false the display is left as closePage sets it.
        if (this.showAfter) {
            OlaMEMIDlet.display.setCurrent(this.nextScreen);
        }

    }
}
