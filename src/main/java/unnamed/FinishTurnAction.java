/*
 * Moves the selected contact from status -8 to -9 and deactivates it by id. Any other status is
 * left unchanged.
 */
package unnamed;

public class FinishTurnAction implements Action
{
    final CharacterListScreen owner;

    FinishTurnAction( CharacterListScreen owner )
    {
        this.owner = owner;
    }

    public void run()
    {
        Contact c = ( (Contact)owner.list.getSelected() );

        if ( c.getStatus() == -8 )
        {
            c.setStatus( -9 );
            GameUi.deactivate( c.id );
        }
    }
}
