/*
 * Closes the confirmation dialog, then asks the controller to delete the chosen contact by id.
 */
package unnamed;

public class DeleteCharacterAction implements Action
{
    private final Contact contact;
    final ConfirmDeleteAction owner;

    DeleteCharacterAction( ConfirmDeleteAction owner, Contact contact )
    {
        this.owner = owner;
        this.contact = contact;
    }

    public void run()
    {
        GameUi.closeDialog();
        // No request is sent, and no loading indicator shown, when the label is exactly "0 Ken".
        // The dialog is closed either way.
        if ( !contact.label.equals( "0 Ken" ) )
        {
            GameUi.showLoading();
            AppController.getInstance().deleteCharacter( contact.id );
        }
    }
}
