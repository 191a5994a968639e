/*
 * Completion step for BuyVipAction: hides the waiting indicator, closes the screen, then shows the
 * purchase-done string.
 */
package app.buddy;

public class BuyVipCallback implements Command2 {

    final BuyVipAction parent;

    BuyVipCallback(BuyVipAction parent) {
        this.parent = parent;
    }

    public void run() {
        AppState.hideWaiting();
        AppState.closeScreen();
        AppState.showMessage(Strings.get().purchaseDone);
    }
}
