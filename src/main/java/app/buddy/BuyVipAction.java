/*
 * Closes the current page, then asks the user to confirm a BUYVIP message built from
 * AppState.vipId and the selected price option, handing BuyVipCallback to run once it completes.
 */
package app.buddy;

public class BuyVipAction implements Command2 {

    BuyVipAction() {}

    public void run() {
        AppState.closePage();
        // Starts at the first service number, which is also kept if reading Config.vipConfig
        // throws; only a disabled config switches to the second.
        String serviceNumber = String.valueOf(8631);

        try {
            serviceNumber = Config.vipConfig.enabled ? String.valueOf(8631) : String.valueOf(8731);

        } catch (Exception e) {
            serviceNumber = String.valueOf(8631);
        }
        AppState.showConfirm(
                "BUYVIP " + AppState.vipId + " " + AppState.priceOptions.items[AppState.priceOptions.selectedIndex],
                serviceNumber,
                new BuyVipCallback(this));
    }
}
