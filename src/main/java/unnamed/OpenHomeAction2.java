/*
 * Opens the home view for the current GameUi selection.
 */
package unnamed;

public class OpenHomeAction2 implements Action
{
   OpenHomeAction2() {}

   public void run()
   {
      GameUi.openHome(GameUi.selected);
   }
}
