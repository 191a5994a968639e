/*
 * Clears popups, then asks the platform to open the page keyed "faq".
 */
package unnamed;

public class OpenFaqAction implements Action
{
   OpenFaqAction() {}

   public void run()
   {
      GameUi.clearPopups();
      Platform.getInstance().openPage("faq");
   }
}
