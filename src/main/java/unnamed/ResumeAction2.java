/*
 * Refreshes the list first, then closes the dialog on top of it.
 */
package unnamed;

public class ResumeAction2 implements Action
{
   final MenuHost owner;

   ResumeAction2(final MenuHost owner)
   {
      this.owner = owner;
   }

   public void run()
   {
      GameUi.refreshList();
      GameUi.closeDialog();
   }
}
