/*
 * When run, only closes the dialog GameUi is showing.
 */
package unnamed;

public class CloseMenuAction implements Action
{
   final MenuHost owner;

   CloseMenuAction(final MenuHost owner)
   {
      this.owner = owner;
   }

   public void run()
   {
      GameUi.closeDialog();
   }
}
