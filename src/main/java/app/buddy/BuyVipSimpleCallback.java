/*
 * Runs after the simple VIP confirmation: hides the waiting indicator, closes the screen and then
 * shows the purchase-done message.
 */
package app.buddy;

public class BuyVipSimpleCallback implements Command2 {

    final BuyVipSimpleAction parent;

    BuyVipSimpleCallback(BuyVipSimpleAction parent) {
        this.parent = parent;
    }

    public void run() {
        AppState.hideWaiting();
        AppState.closeScreen();
        AppState.showMessage(Strings.get().purchaseDone);
    }
}
