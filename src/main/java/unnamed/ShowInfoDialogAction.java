/*
 * Opens a message dialog for the selected contact, with a prompt naming the contact and its
 * status. OK passes the typed text to SendMessageAction.
 */
package unnamed;

public class ShowInfoDialogAction implements Action
{
   
    final CharacterSelectScreen screen;
    
    ShowInfoDialogAction(CharacterSelectScreen screen)
    {
        this.screen = screen;
    }
    
    public void run()
    {
        Contact contact = null;
        contact = (Contact)screen.contactList.getSelectedItem();
        Action actions[] = {    new SendMessageAction(ShowInfoDialogAction.this, contact),
                                GameUi.closeDialogAction                                
        };
        GameUi.showChoiceDialog((new StringBuilder()).append(Resources.getInstance().messagePrompt).append(" ").append(contact.getDisplayName()).append(", ").append(Resources.getInstance().statusLabel).append(": ").append(contact.statusText).append(" ").append(Resources.getInstance().messagePromptEnd).toString(), new String[] {
            Resources.getInstance().ok, Resources.getInstance().cancel
        }, actions, 4);

        // Once the dialog is up, a saved draft from CharacterSelectScreen.savedMessage is put back
        // into the input box. With no draft, the box is not touched.
        if(CharacterSelectScreen.savedMessage != null)
            GameUi.inputBox.setText(CharacterSelectScreen.savedMessage);
    }
}
