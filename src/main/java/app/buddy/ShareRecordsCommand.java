/*
 * Sends the typed text to the members of every buddy in the owner's list. The names are gathered
 * in a Screen used as a growable list, then copied into an array for sendToAll. Every list item is
 * cast to Buddy, and buddies with null or empty members add nothing. The dialog closes whether or
 * not anything was sent.
 */
package app.buddy;

public class ShareRecordsCommand implements Command2 {

    final ShowRecordsCommand owner;

    ShareRecordsCommand(ShowRecordsCommand owner) {
        this.owner = owner;
    }

    public void run() {
        if (AppState.textInput.getText() != null && AppState.textInput.getText().length() > 0 && ShowRecordsCommand.getOwner(owner).list.items != null && ShowRecordsCommand.getOwner(owner).list.items.length > 0) {
            Screen vector = new Screen();
            for (int i = 0; i < ShowRecordsCommand.getOwner(owner).list.items.length; i++) {
                Buddy buddy = (Buddy) ShowRecordsCommand.getOwner(owner).list.items[i];
                if (buddy.getMembers() != null && buddy.getMembers().length > 0) {
                    for (int j = 0; j < buddy.getMembers().length; j++) {
                        // Only names longer than 3 characters pass, so a member named abc is left
                        // out and abcd is sent.
                        if (buddy.getMembers()[j].getName().length() > 3) {
                            vector.add(buddy.getMembers()[j].getName());
                        }
                    }
                }
            }
            // The array matches the gathered count exactly, so when no name passes the filter
            // sendToAll receives an empty array.
            String names[] = new String[vector.size()];
            for (int k = 0; k < names.length; k++) {
                names[k] = (String) vector.get(k);
            }
            Platform.getInstance().sendToAll(names, AppState.textInput.getText(), ShowRecordsCommand.getOwner(owner).listener);
        }
        AppState.closeDialog();
    }
}
