/*
 * Sends the typed text to every member of one buddy. Member names are copied into an array for
 * sendToAll, together with the listener of the profile command's MenuScreen.
 */
package app.buddy;

public class ShareProfileCommand implements Command2 {

    final ShowProfileCommand owner;
    private final Buddy buddy;

    ShareProfileCommand(ShowProfileCommand owner, Buddy buddy) {
        this.owner = owner;
        this.buddy = buddy;
    }

    public void run() {
        // Empty text, or a buddy with null or no members, skips sending; the dialog closes in
        // every case.
        if (AppState.textInput.getText() != null && AppState.textInput.getText().length() > 0 && buddy.getMembers() != null && buddy.getMembers().length > 0) {
            String names[] = new String[buddy.getMembers().length];
            for (int i = 0; i < names.length; i++) {
                names[i] = buddy.getMembers()[i].getName();
            }
            Platform.getInstance().sendToAll(names, AppState.textInput.getText(), ShowProfileCommand.getOwner(owner).listener);
        }
        AppState.closeDialog();
    }
}
