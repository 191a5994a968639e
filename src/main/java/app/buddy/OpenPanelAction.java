/*
 * Command that closes the current page and shows the stored panel through AppState.showPage,
 * passing along the stored returnScreen.
 */
package app.buddy;

import javax.microedition.lcdui.Displayable;

public class OpenPanelAction implements Command2 {

    private final Page panel;
    private final Displayable returnScreen;

    OpenPanelAction(Page panel, Displayable returnScreen) {
        this.panel = panel;
        this.returnScreen = returnScreen;
    }

    public void run() {
        AppState.closePage();
        AppState.showPage(this.panel, this.returnScreen);
    }
}
