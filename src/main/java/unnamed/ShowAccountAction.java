/*
 * Closes the dialog and opens the profile of the current GameUi selection.
 */
package unnamed;

public class ShowAccountAction implements Action
{
   final MenuHost owner;

   ShowAccountAction(final MenuHost owner)
   {
      this.owner = owner;
   }

   public void run()
   {
      GameUi.closeDialog();
      GameUi.openProfile(GameUi.selected);
   }
}
