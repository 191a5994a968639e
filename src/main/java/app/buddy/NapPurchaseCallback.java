/*
 * Completion step for NapPurchaseAction: hides the waiting indicator, closes the screen and shows
 * the done message.
 */
package app.buddy;

public class NapPurchaseCallback implements Command2 {

    final NapPurchaseAction parent;

    NapPurchaseCallback(NapPurchaseAction parent) {
        this.parent = parent;
    }

    public void run() {
        AppState.hideWaiting();
        AppState.closeScreen();
        AppState.showMessage(Strings.get().doneMessage);
    }
}
