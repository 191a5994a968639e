/*
 * Renames the selected buddy when the typed name differs, using the platform first and then the
 * local list. Both calls read the current name as the old name, and the dialog then closes. An
 * unchanged name only dismisses.
 */
package app.buddy;

public class ChangeNameCommand implements Command2 {


    final MenuScreen owner;

    ChangeNameCommand(MenuScreen owner) {
        this.owner = owner;
    }

    public void run() {
        if (!owner.list.getSelectedItem().getName().equals(AppState.nameInput.getText())) {
            Platform.getInstance().renameBuddy(owner.list.getSelectedItem().getName(), AppState.nameInput.getText(), owner.listener);
            owner.list.renameItem(owner.list.getSelectedItem().getName(), AppState.nameInput.getText());
            AppState.closeDialog();
        } else {
            AppState.dismiss();
        }
    }
}
