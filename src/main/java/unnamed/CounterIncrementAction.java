/*
 * Bumps the shared counter, copies it as a string into the statistics values, saves them, then
 * closes the dialog.
 */
package unnamed;

public class CounterIncrementAction implements Action
{
   final MenuHost owner;

   CounterIncrementAction(final MenuHost owner)
   {
      this.owner = owner;
   }

   public void run()
   {
      GameUi.counter++;
      Statistics.values[Statistics.COUNTER] = String.valueOf(GameUi.counter);
      Statistics.getInstance().save();
      GameUi.closeDialog();
   }
}
