/*
 * Runs GameUi.closeDialog and nothing else when chosen.
 */
package unnamed;

public class CloseFormAction implements Action
{
   final MenuHost owner;

   CloseFormAction(final MenuHost owner)
   {
      this.owner = owner;
   }

   public void run()
   {
      GameUi.closeDialog();
   }
}
