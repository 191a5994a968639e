/*
 * Goes back, then shows the reply prefix followed by the text ConfirmInputAction stored in
 * AppState.enteredText.
 */
package app.buddy;

public class ShowNameMessageAction implements Command2 {

    ShowNameMessageAction() {}

    public void run() {
        AppState.goBack();
        AppState.showMessage(Strings.get().replyPrefix + " " + AppState.enteredText);
    }
}
