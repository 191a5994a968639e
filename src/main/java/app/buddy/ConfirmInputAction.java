/*
 * Handles confirmed text input. Text of at least eight characters is stored in
 * AppState.enteredText, echoed after the buy prefix and followed by a view refresh. The command
 * then routes by actionCode to one of three branches: a pending progress action, a PIN sync, or a
 * login request. Shorter or null input shows the invalid-input message instead.
 */
package app.buddy;

import javax.microedition.lcdui.TextBox;

public class ConfirmInputAction implements Command2 {

    private final short actionCode;

    ConfirmInputAction(short actionCode) {
        this.actionCode = actionCode;
    }

    public void run() {
        AppState.closeScreen();
        // AppState.inputBox must be a TextBox, or the cast throws; for example seven characters
        // fail the length test and reach the else branch.
        if (((TextBox) AppState.inputBox).getString() != null && ((TextBox) AppState.inputBox).getString().length() >= 8) {
            AppState.enteredText = ((TextBox) AppState.inputBox).getString();
            AppState.showMessage(Strings.get().buyPrefix + " " + AppState.enteredText, true, false);
            AppState.updateView();
            // Code 9 sends the pending progress action only when nothing is running or paused,
            // setting state 4 first; otherwise the cancel popup is shown.
            if (this.actionCode == 9) {
                if (!Progress.running && !Progress.paused) {
                    Progress.state = 4;
                    Platform.get().sendAction(Progress.nextAction, Progress.nextArg);
                } else {
                    AppState.showPopup(Progress.cancelCode);
                }
            } else if (this.actionCode == 10 || this.actionCode == 12 || this.actionCode == 11) {
                // Codes 10, 11 and 12 reshow the PIN screen if it was already sent; otherwise they
                // flag the request and sync the previous page.
                if (PinState.sent) {
                    AppState.showPopup(PinState.screen);
                } else {
                    PinState.requested = true;
                    Platform.get().sendSync(AppState.previousPage.id, false);
                }
            } else if (LoginState.sent) {
                AppState.showPopup(LoginState.screen);
            } else {
                LoginState.requested = true;
                Platform.get().sendRequest(AppState.currentPage.id, LoginState.code);
            }
        } else {
            AppState.showMessage(Strings.get().invalidInput);
        }

    }
}
