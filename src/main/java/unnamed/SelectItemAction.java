/*
 * Opens a chat with the contact selected in the list and keeps its id, group id, group name and
 * display name as the current chat target.
 */
package unnamed;

//
// Selects the current contact and stores it in the session
//
public class SelectItemAction implements Action
{
    final CharacterSelectScreen screen;
    
    SelectItemAction(CharacterSelectScreen screen)
    {
        this.screen = screen;
    }
    
    public void run()
    {
        Contact contact = null;
        GameUi.showLoading();
        contact = (Contact)screen.contactList.getSelectedItem();
        // Flags.contactSelected is set before the chat request goes out, and the session fields
        // are filled after it.
        Flags.contactSelected = true;
        
        NetClient.getInstance().openChat(contact.id);
        
        Session.groupId = contact.groupId;
        Session.contactId = contact.id;
        ChatState.groupName = screen.contactList.getSelectedGroup().getName();
        Session.contactName = contact.getDisplayName();
    }
}
