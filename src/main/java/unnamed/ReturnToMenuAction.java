/*
 * Rebuilds the owner's menu from the flag-supplied top item, the shared exit button and the bottom
 * item, in that order, then opens it.
 */
package unnamed;

public class ReturnToMenuAction implements Action
{
    final CharacterListScreen owner;

    ReturnToMenuAction( CharacterListScreen owner )
    {
        this.owner = owner;
    }

    public void run()
    {
        owner.clearMenu();
        owner.addMenuItem( Flags.getTopMenuItem() );

        // Reads the static field, which is null after CharacterSelectScreen.clears until
        // cinitclone runs again.
        owner.addMenuItem( CharacterSelectScreen.exitButton );
        owner.addMenuItem( Flags.getBottomMenuItem() );

        owner.openMenu( 13, -1 );
    }
}
