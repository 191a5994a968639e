/*
 * Command that closes the page and asks to confirm a NAP message for AppState.napAccount, running
 * NapPurchaseCallback once it completes.
 */
package app.buddy;

public class NapPurchaseAction implements Command2 {

    NapPurchaseAction() {}

    public void run() {
        AppState.closePage();
        String serviceNumber = String.valueOf(Settings.napPrice);

        try {
            // Settings.napPrice applies when the VIP config is enabled or unreadable; napPriceAlt
            // applies only when it is disabled.
            serviceNumber = Config.vipConfig.enabled ? String.valueOf(Settings.napPrice) : String.valueOf(Settings.napPriceAlt);

        } catch (Exception e) {
            serviceNumber = String.valueOf(Settings.napPrice);
        }
        AppState.showConfirm("NAP " + AppState.napAccount, serviceNumber, new NapPurchaseCallback(this));
    }
}
