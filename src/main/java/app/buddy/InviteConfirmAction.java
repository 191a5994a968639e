/*
 * Closes the invite dialog, shows loading and asks RankService to invite Progress.targetId; this
 * action never hides the loading indicator itself.
 */
package app.buddy;

public class InviteConfirmAction implements Action {

    InviteConfirmAction(InviteAction owner) {
        this.owner = owner;
    }

    public void run() {
        Game.closeDialog();
        Game.showLoading();
        RankService.getInstance().requestInvite(Progress.targetId);
    }

    final InviteAction owner;
}
