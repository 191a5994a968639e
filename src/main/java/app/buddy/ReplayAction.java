/*
 * When the player has no selected item, it shows the no-item message. Otherwise it opens a dialog
 * of kind 10 whose confirm button runs ReplayConfirmAction.
 */
package app.buddy;

public class ReplayAction implements Action {

    ReplayAction() {
    }

    public void run() {
        if (Game.game.player.getSelectedItem() == null) {
            Game.showMessage(AppContext.get().noItemMessage);
        } else {
            Action[] actions = new Action[]{new ReplayConfirmAction(this), Game.cancelAction};
            Game.showDialog(AppContext.get().replayPrompt, new String[]{AppContext.get().confirmLabel, AppContext.get().cancelLabel}, actions, 10);
        }
    }
}
