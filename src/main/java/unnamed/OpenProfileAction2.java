/*
 * Opens the profile of whatever GameUi currently has selected.
 */
package unnamed;

public class OpenProfileAction2 implements Action
{
   OpenProfileAction2() {}

   public void run()
   {
      GameUi.openProfile(GameUi.selected);
   }
}
