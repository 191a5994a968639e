/*
 * Closes the current dialog, then shows the login screen.
 */
package unnamed;

public class ShowLoginAction implements Action
{
   final MenuHost owner;

   ShowLoginAction(final MenuHost owner)
   {
      this.owner = owner;
   }

   public void run()
   {
      GameUi.closeDialog();
      GameUi.showLogin();
   }
}
