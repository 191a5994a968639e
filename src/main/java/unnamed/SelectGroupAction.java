/*
 * Closes the dialog, then asks the platform to select the named group; popups are left as they
 * are.
 */
package unnamed;

public class SelectGroupAction implements Action
{
   final MenuHost owner;
   private final String name;

   SelectGroupAction(final MenuHost owner, final String name)
   {
      this.owner = owner;
      this.name = name;
   }

   public void run()
   {
      GameUi.closeDialog();
      Platform.getInstance().selectGroup(name);
   }
}
