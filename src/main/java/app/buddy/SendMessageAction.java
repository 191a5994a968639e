/*
 * Builds a prompt with the opponent's name, the cost formatted from Game.ownKen and a suffix, then
 * opens an input dialog of kind 4. Ok runs SendMessageConfirmAction. When GameScreen holds draft
 * text, that text fills the input box after the dialog opens.
 */
package app.buddy;

public class SendMessageAction implements Action {

    SendMessageAction(MapScreen screen) {
        this.screen = screen;
    }

    public void run() {
        Action[] actions = new Action[]{new SendMessageConfirmAction(this), Game.cancelAction};
        Game.showDialog(AppContext.get().sendMessagePrompt + " " + Progress.opponentName + ", "
                + AppContext.get().costLabel + ": " + Game.formatAmount(Game.ownKen) + " Ken" + " "
                + AppContext.get().sendMessageSuffix, new String[]{
                    AppContext.get().okLabel,
                    AppContext.get().cancelLabel
                }, actions, 4);
        if (GameScreen.draftText != null) {
            Game.inputBox.setText(GameScreen.draftText);
        }
    }

    final MapScreen screen;
}
