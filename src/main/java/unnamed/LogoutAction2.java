/*
 * Closes the dialog and popups, then asks the platform to log the user out.
 */
package unnamed;

public class LogoutAction2 implements Action
{
   final MenuHost owner;

   LogoutAction2(final MenuHost owner)
   {
      this.owner = owner;
   }

   public void run()
   {
      GameUi.closeDialog();
      GameUi.clearPopups();
      Platform.getInstance().logout();
   }
}
