/*
 * Closes the dialog and popups, then asks the platform to show the selected contact.
 */
package unnamed;

public class ShowContactAction implements Action
{
   final MenuHost owner;

   ShowContactAction(final MenuHost owner)
   {
      this.owner = owner;
   }

   public void run()
   {
      GameUi.closeDialog();
      GameUi.clearPopups();
      Platform.getInstance().showContact(GameUi.selected);
   }
}
