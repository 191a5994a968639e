/*
 * Unlike RenameConfirmAction it does not trim, so whitespace-only text is sent, while null or
 * empty text keeps the dialog open. The text goes to RankService.submit with Progress.targetId.
 */
package app.buddy;

public class SendMessageConfirmAction implements Action {

    SendMessageConfirmAction(SendMessageAction owner) {
        this.owner = owner;
    }

    public void run() {
        if (Game.inputBox.getText() != null && Game.inputBox.getText().length() > 0) {
            Game.closeDialog();
            Game.showLoading();
            RankService.getInstance().submit(Game.inputBox.getText(), Progress.targetId);
        }
    }

    final SendMessageAction owner;
}
