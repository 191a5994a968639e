/*
 * Closes the current GameUi dialog when run; nothing else changes.
 */
package unnamed;

public class CloseSearchAction implements Action
{
   final MenuHost owner;

   CloseSearchAction(final MenuHost owner)
   {
      this.owner = owner;
   }

   public void run()
   {
      GameUi.closeDialog();
   }
}
