/*
 * Closes the dialog and popups, resets filters, marks the UI busy and rebuilds the menu, in that
 * order.
 */
package unnamed;

public class ResetAction4 implements Action
{
   final MenuHost owner;

   ResetAction4(final MenuHost owner)
   {
      this.owner = owner;
   }

   public void run()
   {
      GameUi.closeDialog();
      GameUi.clearPopups();
      GameUi.resetFilters();
      GameUi.setBusy(true);
      GameUi.updateMenu();
   }
}
