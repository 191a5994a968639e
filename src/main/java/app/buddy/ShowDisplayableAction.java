/*
 * Command that closes the current page and, when showAfter is set, makes nextScreen the current
 * displayable.
 */
package app.buddy;

import com.mg.ola.me.main.OlaMEMIDlet;

import javax.microedition.lcdui.Displayable;

public class ShowDisplayableAction implements Command2 {

    private final boolean showAfter;
    private final Displayable nextScreen;

    ShowDisplayableAction(boolean showAfter, Displayable nextScreen) {
        this.showAfter = showAfter;
        this.nextScreen = nextScreen;
    }

    public void run() {
        AppState.closePage();
        // With showAfter false, the display stays as closePage leaves it.
        if (this.showAfter) {
            OlaMEMIDlet.display.setCurrent(this.nextScreen);
        }

    }
}
