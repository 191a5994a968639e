/*
 * Opens a yes/no dialog: yes runs SaveAction, and no uses the shared cancel action.
 */
package app.buddy;

public class SaveMenuAction implements Action {

    SaveMenuAction() {
    }

    public void run() {
        String[] labels = new String[]{AppContext.get().yesLabel, AppContext.get().noLabel};
        Action[] actions = new Action[]{new SaveAction(this), Game.cancelAction};
        Game.showDialog(AppContext.get().savePrompt, labels, actions, 1);
    }
}
