/*
 * Closes the dialog and any popups before asking the platform to disconnect.
 */
package unnamed;

public class DisconnectAction implements Action
{
   final MenuHost owner;

   DisconnectAction(final MenuHost owner)
   {
      this.owner = owner;
   }

   public void run()
   {
      GameUi.closeDialog();
      GameUi.clearPopups();
      Platform.getInstance().disconnect();
   }
}
