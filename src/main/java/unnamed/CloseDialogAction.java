/*
 * Action that simply closes the dialog open in GameUi when run.
 */
package unnamed;

public class CloseDialogAction implements Action
{
   final MenuHost owner;

   CloseDialogAction(final MenuHost owner)
   {
      this.owner = owner;
   }

   public void run()
   {
      GameUi.closeDialog();
   }
}
