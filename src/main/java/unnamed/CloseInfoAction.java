/*
 * Closing the current GameUi dialog is its only effect.
 */
package unnamed;

public class CloseInfoAction implements Action
{
   final MenuHost owner;

   CloseInfoAction(final MenuHost owner)
   {
      this.owner = owner;
   }

   public void run()
   {
      GameUi.closeDialog();
   }
}
