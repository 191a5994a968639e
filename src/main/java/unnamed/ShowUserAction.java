/*
 * Asks the platform to show the user named at construction, and only then closes the dialog.
 */
package unnamed;

public class ShowUserAction implements Action
{
   final MenuHost owner;
   private final String name;

   ShowUserAction(final MenuHost owner, final String name)
   {
      this.owner = owner;
      this.name = name;
   }

   public void run()
   {
      Platform.getInstance().showUser(name);
      GameUi.closeDialog();
   }
}
