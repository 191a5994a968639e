/*
 * Closes the dialog and popups, then passes the stored buddy name to the platform for selection.
 */
package unnamed;

public class SelectBuddyAction implements Action
{
   final MenuHost owner;
   private final String name;

   SelectBuddyAction(final MenuHost owner, final String name)
   {
      this.owner = owner;
      this.name = name;
   }

   public void run()
   {
      GameUi.closeDialog();
      GameUi.clearPopups();
      Platform.getInstance().selectBuddy(name);
   }
}
