/*
 * Replaces the owner's menu with the global extra menu items, then opens it at (13, -1).
 */
package unnamed;

public class ResetTeamAction implements Action
{
    final CharacterListScreen owner;

    ResetTeamAction( CharacterListScreen owner )
    {
        this.owner = owner;
    }

    public void run()
    {
        owner.activeMenu = null;
        // GameUi.extraMenuItems must not be null here, or the loop throws before the menu opens.
        for ( int i = 0; i < GameUi.extraMenuItems.length; ++i )
        {
            owner.addMenuItem( GameUi.extraMenuItems[i] );
        }

        owner.openMenu( 13, -1 );
    }
}
