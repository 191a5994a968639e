/*
 * Closes the dialog, clears the shared Statistics data, then refreshes the view.
 */
package unnamed;

public class ClearCacheAction implements Action
{
   final MenuHost owner;

   ClearCacheAction(final MenuHost owner)
   {
      this.owner = owner;
   }

   public void run()
   {
      GameUi.closeDialog();
      Statistics.getInstance().clear();
      GameUi.refreshView();
   }
}
