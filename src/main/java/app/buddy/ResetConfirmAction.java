/*
 * Yes-branch of the reset dialog. If the selected user's name is longer than three characters
 * after trimming, it closes the screen, resets the list and asks to confirm a RESET message.
 * Otherwise it shows the phone-required message.
 */
package app.buddy;

public class ResetConfirmAction implements Command2 {

    final ShowResetDialogAction parent;

    ResetConfirmAction(ShowResetDialogAction parent) {
        this.parent = parent;
    }

    public void run() {
        // The null check comes first, so TextUtil.trim is never handed a null name.
        if (AppState.selectedUser.getName() != null && TextUtil.trim(AppState.selectedUser.getName()).length() > 3) {
            AppState.closeScreen();
            AppState.resetList();
            AppState.showConfirm("RESET " + AppState.selectedUser.getName(), String.valueOf(8031), new ResetDoneCallback(this));
        } else {
            AppState.showMessage(Strings.get().resetPhoneRequired, 5);
        }

    }
}
