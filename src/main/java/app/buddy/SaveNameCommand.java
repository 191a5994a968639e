/*
 * Saves the typed text only when it is non-null and non-empty after trimming, closing the dialog
 * first.
 */
package app.buddy;

public class SaveNameCommand implements Command2 {


    final ShowTopListCommand owner;

    SaveNameCommand(ShowTopListCommand owner) {
        this.owner = owner;
    }

    public void run() {
        // Blank or whitespace-only input does nothing and leaves the dialog open. The saved text
        // is the untrimmed input.
        if (AppState.textInput.getText() != null && TextUtil.trim(AppState.textInput.getText()) != null && TextUtil.trim(AppState.textInput.getText()).length() > 0) {
            AppState.closeDialog();
            AppState.saveName(AppState.textInput.getText());
        }
    }
}
