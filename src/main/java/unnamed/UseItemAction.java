/*
 * Gives status -8 to the selected contact within its parent group, taking it from the sibling that
 * held it. The sibling is set to -9 and the selected contact is activated by id.
 */
package unnamed;

public class UseItemAction implements Action
{
    final CharacterListScreen owner;

    UseItemAction( CharacterListScreen owner )
    {
        this.owner = owner;
    }

    public void run()
    {
        Contact c = ( (Contact)owner.list.getSelected() );
        // Nothing changes when the selection already has status -8, when it has no parent, or when
        // the parent's entries are null. The dialog is still closed.
        if ( c.getStatus() != -8 )
        {
            BuddyItem container = owner.list.findParent( c );
            if ( container != null )
            {
                if ( container.getEntries() != null )
                {
                    boolean exist = false;
                    for ( int i = 0; i < container.getEntries().length; ++i )
                    {
                        // exist records whether any sibling already holds -8, which decides
                        // whether to seed the first entry.
                        if ( container.getEntries()[i].getStatus() == -8 )
                        {
                            exist = true;
                            break;
                        }
                    }
                    // With an empty entries array the index 0 access throws and is swallowed. The
                    // loop below then finds no holder, so no handover happens.
                    try
                    {
                        if ( !exist )
                        {
                            //no entry has status -8 yet: give it to the first one
                            container.getEntries()[0].setStatus( -8 );
                        }
                    }
                    catch ( Exception ex )
                    {
                    }

                    //hand status -8 over from the first entry holding it to the selected contact
                    for ( int i = 0; i < container.getEntries().length; ++i )
                    {
                        if ( container.getEntries()[i].getStatus() == -8 )
                        {
                            GameUi.closeDialog();

                            GameUi.showLoading();
                            container.getEntries()[i].setStatus( -9 );

                            c.setStatus( -8 );
                            GameUi.activate( c.id );

                            break;
                        }
                    }
                }
            }
        }
        GameUi.closeDialog();
    }
}
