/*
 * Like PurchaseAction, except the price sent to the platform is the selected price option parsed
 * as a short.
 */
package app.buddy;

public class PurchaseWithPriceAction implements Command2 {

    PurchaseWithPriceAction() {}

    public void run() {
        AppState.closePage();
        int packageCode = 0;

        try {
            // The last enabled package wins; an exception mid-loop keeps the code found so far, or
            // 0.
            for(int i = 0; i < Config.packages.length; ++i) {
                if (Config.packages[i].enabled) {
                    packageCode = RecordUtil.codes[i];
                }
            }
        } catch (Exception e) {
        }
        AppState.resetList();
        // Short.parseShort throws NumberFormatException for a non-numeric or out-of-range option,
        // after resetList has already run.
        Platform.get().purchase(AppState.vipId, packageCode, Short.parseShort(AppState.priceOptions.items[AppState.priceOptions.selectedIndex]));
    }
}
