/*
 * Picks a package code from the enabled packages, resets the list, then asks the platform to
 * purchase for AppState.vipId with price 0.
 */
package app.buddy;

public class PurchaseAction implements Command2 {

    PurchaseAction() {}

    public void run() {
        AppState.closePage();
        int packageCode = 0;

        try {
            // Later enabled packages overwrite earlier ones, so the last enabled one wins; with
            // none enabled the code stays 0.
            for(int i = 0; i < Config.packages.length; ++i) {
                if (Config.packages[i].enabled) {
                    packageCode = RecordUtil.codes[i];
                }
            }
        } catch (Exception e) {
        }
        AppState.resetList();
        Platform.get().purchase(AppState.vipId, packageCode, (short)0);
    }
}
