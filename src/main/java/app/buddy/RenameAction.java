/*
 * Only when a current name exists, it opens an input dialog of kind 4 with confirm and cancel
 * buttons. The input limit of 140 is set after showDialog, so it applies to the box just opened.
 */
package app.buddy;

public class RenameAction implements Action {

    RenameAction(MapScreen screen) {
        this.screen = screen;
    }

    public void run() {
        if (MapScreen.currentName != null) {
            String[] labels = new String[]{AppContext.get().confirmLabel, AppContext.get().cancelLabel};
            Action[] actions = new Action[]{new RenameConfirmAction(this), Game.cancelAction};
            Game.showDialog(AppContext.get().renamePrompt, labels, actions, 4);
            Game.inputBox.setMaxSize(140);
        }
    }

    final MapScreen screen;
}
