/*
 * Closes the dialog and shows the wait message. It then takes the buddy list's selected entry as a
 * Property and transfers it to Progress.targetName. The last argument is true exactly when
 * AppState.compactView is on.
 */
package app.buddy;

public class ReplayConfirmAction implements Action {

    ReplayConfirmAction(ReplayAction owner) {
        this.owner = owner;
    }

    public void run() {
        Game.closeDialog();
        Game.showProgress(AppContext.get().waitMessage);
        Property property = (Property) Game.buddyList.entries[Game.buddyList.selected];
        if (!AppState.compactView) {
            Game.transferItem(property, Progress.targetName, false);
        } else {
            Game.transferItem(property, Progress.targetName, true);
        }
    }

    final ReplayAction owner;
}
