/*
 * Clears the dialog and popups, switches the chat to tab 1, shows the buddy list and updates the
 * menu.
 */
package unnamed;

public class ShowBuddyTabAction implements Action
{
   final MenuHost owner;

   ShowBuddyTabAction(final MenuHost owner)
   {
      this.owner = owner;
   }

   public void run()
   {
      GameUi.closeDialog();
      GameUi.clearPopups();
      GameUi.chat.setTab((short)1);
      GameUi.showBuddyList();
      GameUi.updateMenu();
   }
}
