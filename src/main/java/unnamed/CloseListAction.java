/*
 * Menu entry that dismisses the open GameUi dialog when run.
 */
package unnamed;

public class CloseListAction implements Action
{
   final MenuHost owner;

   CloseListAction(final MenuHost owner)
   {
      this.owner = owner;
   }

   public void run()
   {
      GameUi.closeDialog();
   }
}
