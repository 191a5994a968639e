/*
 * Shows the selected item, cast to Property, as sender then quoted message: sender A with message
 * hi gives A: "hi". A null or empty message shows nothing.
 */
package app.buddy;

public class ShowMessageCommand implements Command2 {


    final MenuScreen owner;

    ShowMessageCommand(MenuScreen owner) {
        this.owner = owner;
    }

    public void run() {
        Property property = (Property) owner.list.getSelectedItem();
        if (property.getMessage() != null && property.getMessage().length() > 0) {
            AppState.showMessage(new StringBuffer().append(property.getSender()).append(": \"").append(property.getMessage()).append("\"").toString());
        }
    }
}
