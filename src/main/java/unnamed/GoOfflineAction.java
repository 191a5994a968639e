/*
 * Clears popups, then asks the platform to go offline; any open dialog stays.
 */
package unnamed;

public class GoOfflineAction implements Action
{
   final MenuHost owner;

   GoOfflineAction(final MenuHost owner)
   {
      this.owner = owner;
   }

   public void run()
   {
      GameUi.clearPopups();
      Platform.getInstance().goOffline();
   }
}
