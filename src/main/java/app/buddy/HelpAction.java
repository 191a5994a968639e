/*
 * Opens a help dialog with ok and cancel buttons. Ok runs HelpConfirmAction, which reaches the
 * help screen's option control through getScreen, and cancel uses the shared Game.cancelAction.
 */
package app.buddy;

public class HelpAction implements Action {

    HelpAction(HelpScreen screen) {
        this.screen = screen;
    }

    public void run() {
        String[] labels = new String[]{AppContext.get().okLabel, AppContext.get().cancelLabel};
        Action[] actions = new Action[]{new HelpConfirmAction(this), Game.cancelAction};
        Game.showDialog(AppContext.get().helpPrompt, labels, actions, 1);
    }

    /**
     * Static accessor that lets HelpConfirmAction read the private screen field of its owner.
     */
    static HelpScreen getScreen(HelpAction action) {
        return action.screen;
    }

    final HelpScreen screen;
}
