/*
 * Asks the platform to refresh its state first, and only then clears the screen.
 */
package unnamed;

public class RefreshStateAction implements Action
{
   final MenuHost owner;

   RefreshStateAction(final MenuHost owner)
   {
      this.owner = owner;
   }

   public void run()
   {
      Platform.getInstance().refreshState();
      GameUi.clearScreen();
   }
}
