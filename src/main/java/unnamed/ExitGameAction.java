/*
 * Shows the loading indicator, then asks the controller to log out.
 */
package unnamed;

public class ExitGameAction implements Action
{
    ExitGameAction()
    {
    }

    public void run()
    {
        GameUi.showLoading();
        AppController.getInstance().logout();
    }
}
