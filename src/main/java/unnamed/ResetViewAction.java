/*
 * Updates the menu before closing the dialog, then refreshes the view.
 */
package unnamed;

public class ResetViewAction implements Action
{
   final MenuHost owner;

   ResetViewAction(final MenuHost owner)
   {
      this.owner = owner;
   }

   public void run()
   {
      GameUi.updateMenu();
      GameUi.closeDialog();
      GameUi.refreshView();
   }
}
