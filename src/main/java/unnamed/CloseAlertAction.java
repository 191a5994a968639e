/*
 * Menu action whose run only closes the current GameUi dialog.
 */
package unnamed;

public class CloseAlertAction implements Action
{
   final MenuHost owner;

   CloseAlertAction(final MenuHost owner)
   {
      this.owner = owner;
   }

   public void run()
   {
      GameUi.closeDialog();
   }
}
