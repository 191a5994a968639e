/*
 * Clears the screen, sets the UI flag and reloads the buddies, then asks the platform to refresh.
 */
package unnamed;

public class RefreshAction5 implements Action
{
   final MenuHost owner;

   RefreshAction5(final MenuHost owner)
   {
      this.owner = owner;
   }

   public void run()
   {
      GameUi.clearScreen();
      GameUi.setFlag(true);
      GameUi.loadBuddies();
      Platform.getInstance().refresh();
   }
}
