/*
 * Shows the loading indicator, then asks the controller to log out.
 */
package unnamed;

public class LogoutAction implements Action
{
    final CharacterListScreen owner;

    LogoutAction( CharacterListScreen owner )
    {
        this.owner = owner;
    }

    public void run()
    {
        GameUi.showLoading();
        AppController.getInstance().logout();
    }
}
