/*
 * Closes whatever dialog GameUi currently shows; it has no other effect.
 */
package unnamed;

public class CloseBannerAction implements Action
{
   final MenuHost owner;

   CloseBannerAction(final MenuHost owner)
   {
      this.owner = owner;
   }

   public void run()
   {
      GameUi.closeDialog();
   }
}
