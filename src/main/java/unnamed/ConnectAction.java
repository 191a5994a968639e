/*
 * Marks the UI as connecting, then enters the character whose id is stored in
 * GameUi.lastCharacterId, not the list selection.
 */
package unnamed;

public class ConnectAction implements Action
{
    final CharacterListScreen owner;

    ConnectAction( CharacterListScreen owner )
    {
        this.owner = owner;
    }

    public void run()
    {
        GameUi.setConnecting( true );

        AppController.getInstance().enterCharacter( GameUi.lastCharacterId );
    }
}
