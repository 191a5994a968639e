/*
 * Clears the screen, then opens a fixed web address through GameUi with a null first argument.
 */
package unnamed;

public class OpenWebsiteAction implements Action
{
   final MenuHost owner;

   OpenWebsiteAction(final MenuHost owner)
   {
      this.owner = owner;
   }

   public void run()
   {
      GameUi.clearScreen();
      GameUi.openUrl(null, "http://wap.messenger.example");
   }
}
