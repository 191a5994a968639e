/*
 * Closes the dialog and shows loading, then reports the target id with pendingName when a reporter
 * exists. After that it goes back, closes the dialog again and requests a save of
 * Progress.targetId.
 */
package app.buddy;

public class SaveAction implements Action {

    SaveAction(SaveMenuAction owner) {
        this.owner = owner;
    }

    public void run() {
        Game.closeDialog();
        Game.showLoading();
        if (Game.reporter != null) {
            Game.reporter.report(String.valueOf(Progress.targetId), MapScreen.pendingName);
        }
        Game.goBack();
        Game.closeDialog();
        RankService.getInstance().requestSave(Progress.targetId);
    }

    final SaveMenuAction owner;
}
