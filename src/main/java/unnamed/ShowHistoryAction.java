/*
 * Closes the dialog and opens the history of the current GameUi selection.
 */
package unnamed;

public class ShowHistoryAction implements Action
{
   final MenuHost owner;

   ShowHistoryAction(final MenuHost owner)
   {
      this.owner = owner;
   }

   public void run()
   {
      GameUi.closeDialog();
      GameUi.openHistory(GameUi.selected);
   }
}
