/*
 * If AppState.rememberPassword is set, it asks for confirmation, with ok running ConnectAction and
 * back running the shared cancel action. Otherwise it opens the login screen directly with a null
 * argument.
 */
package app.buddy;

public class OnlineMenuAction implements Action {

    OnlineMenuAction() {
    }

    public void run() {
        if (AppState.rememberPassword) {
            Action[] actions = new Action[]{new ConnectAction(this), Game.cancelAction};
            Game.showDialog(AppContext.get().onlinePrompt, new String[]{
                        AppContext.get().okLabel,
                        AppContext.get().backLabel
                    }, actions, 1);
        } else {
            Game.openLogin(null);
        }
    }
}
