/*
 * Shows loading and asks the network client to open the home page.
 */
package unnamed;

public class OpenHomeAction implements Action
{
    final BookmarkMenu screen;
    
    OpenHomeAction(BookmarkMenu screen)
    {
        this.screen = screen;
    }
    
    public void run()
    {    
        GameUi.showLoading();
        NetClient.getInstance().openHome();
    }
}
