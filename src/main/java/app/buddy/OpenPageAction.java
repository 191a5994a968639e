/*
 * Command that closes the current page and shows the stored page, passing along the displayable to
 * return to.
 */
package app.buddy;

import javax.microedition.lcdui.Displayable;

public class OpenPageAction implements Command2 {

    private final Page page;
    private final Displayable returnScreen;

    OpenPageAction(Page page, Displayable returnScreen) {
        this.page = page;
        this.returnScreen = returnScreen;
    }

    public void run() {
        AppState.closePage();
        AppState.showPage(this.page, this.returnScreen);
    }
}
