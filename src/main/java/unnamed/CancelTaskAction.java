/*
 * Cancels the active task only when its target's name matches the stored name, and clears the
 * screen in either case.
 */
package unnamed;

public class CancelTaskAction implements Action
{
   final MenuHost owner;
   private final String name;

   CancelTaskAction(final MenuHost owner, final String name)
   {
      this.owner = owner;
      this.name = name;
   }

   public void run()
   {
      if(GameUi.activeTask != null &&
         GameUi.activeTask.target.getName().equals(name))
      {
         GameUi.activeTask.cancel();
      }
      GameUi.clearScreen();
   }
}
