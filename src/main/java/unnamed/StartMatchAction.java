/*
 * Starts play with the selected contact.
 */
package unnamed;

public class StartMatchAction implements Action
{
    final CharacterListScreen owner;

    StartMatchAction( CharacterListScreen owner )
    {
        this.owner = owner;
    }

    public void run()
    {
        GameUi.showLoading();
        Contact c = (Contact)owner.list.getSelected(); // Selected

        // The flag and the enter request come first. Session and player name are only filled in
        // after enterCharacter returns.
        Flags.gameStarting = true;
        AppController.getInstance().enterCharacter( c.id );

        Session.currentKey = c.key;
        Session.currentId = c.id;
        // The player name comes from the selected list item's text, not from the Contact itself.
        MapScreen.playerName = owner.list.getSelectedItem().getText();
        Session.currentData = c.getData();
    }
}
