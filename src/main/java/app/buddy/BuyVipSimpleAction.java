/*
 * Same confirm flow as BuyVipAction, except the message carries only the VIP id, so it needs no
 * selected price option.
 */
package app.buddy;

public class BuyVipSimpleAction implements Command2 {

    BuyVipSimpleAction() {}

    public void run() {
        AppState.closePage();
        String serviceNumber = String.valueOf(8631);

        try {
            // Any exception while reading the config falls back to the first service number.
            serviceNumber = Config.vipConfig.enabled ? String.valueOf(8631) : String.valueOf(8731);

        } catch (Exception e) {
            serviceNumber = String.valueOf(8631);
        }
        AppState.showConfirm("BUYVIP " + AppState.vipId, serviceNumber, new BuyVipSimpleCallback(this));
    }
}
