/*
 * Opens an invite dialog whose text names the cost, taken from Game.ownKen and formatted by
 * Game.formatAmount. The invite button runs InviteConfirmAction and the cancel button runs the
 * shared Game.cancelAction.
 */
package app.buddy;

public class InviteAction implements Action {

    InviteAction(MapScreen screen) {
        this.screen = screen;
    }

    public void run() {
        Action[] actions = new Action[]{new InviteConfirmAction(this), Game.cancelAction};
        Game.showDialog(AppContext.get().invitePrompt + " " + AppContext.get().costLabel + " " + Game.formatAmount(Game.ownKen) + " Ken", new String[]{
                    AppContext.get().inviteLabel,
                    AppContext.get().cancelLabel
                }, actions, 1);
    }

    final MapScreen screen;
}
