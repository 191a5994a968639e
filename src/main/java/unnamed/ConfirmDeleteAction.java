/*
 * Asks the user to confirm deleting the selected contact, naming it by its label. Yes runs
 * DeleteCharacterAction, and no closes the dialog.
 */
package unnamed;

public class ConfirmDeleteAction implements Action
{
    final CharacterListScreen owner;

    ConfirmDeleteAction( CharacterListScreen owner )
    {
        this.owner = owner;
    }

    public void run()
    {
        final Contact contact = (Contact)owner.list.getSelected();
        // Prompt text is prefix, subject, then the contact label, followed by "?". The yes and no
        // labels match the order of their actions.
        GameUi.showDialog( "" + Resources.getInstance().confirmPrefix + " " + Resources.getInstance().confirmSubject + " " + contact.label
                + "?", new String[]
                { Resources.getInstance().yesText, Resources.getInstance().noText }, new Action[]
                { new DeleteCharacterAction( this, contact ), GameUi.closeDialogAction }, 1 );
    }
}
