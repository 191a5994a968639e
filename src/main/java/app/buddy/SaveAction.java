package app.buddy;

public class SaveAction implements Action {

    SaveAction(SaveMenuAction owner) {
        this.owner = owner;
    }

    /**
     * Records the pending name under the account id when the recent-users list exists. It then
     * goes back and requests the save.
     */
    public void run() {
        Game.closeDialog();
        Game.showLoading();
        if (Game.recentUsers != null) {
            Game.recentUsers.add(String.valueOf(Progress.accountId), MapScreen.pendingName);
        }
        Game.goBack();
        Game.closeDialog();
        RankService.getInstance().requestSave(Progress.accountId);
    }

    final SaveMenuAction owner;
}
