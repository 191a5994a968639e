/*
 * Opens a chat with the stored contact; a type-1 contact first becomes the session's current
 * contact. The map screen's player name is then set from the contact's player id.
 */
package unnamed;

public class OpenChatAction implements Action
{
   final MenuHost owner;
   private final Contact contact;

   OpenChatAction(final MenuHost owner, final Contact contact)
   {
      this.owner = owner;
      this.contact = contact;
   }

   public void run()
   {
      if(contact.type == 1)
      {
         Session.contactId = contact.id;
         Session.contactName = contact.name;
         Session.contactKind = contact.kind;
      }
      GameUi.closeDialog();
      GameUi.setFlag(true);
      Settings.changed = true;
      Platform.getInstance().openChat(contact.id);
      MapScreen.playerName = String.valueOf(contact.playerId);
   }
}
