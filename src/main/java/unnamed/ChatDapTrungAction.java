/*
 * Shows the loading indicator and asks the server to join the fixed room named in the call.
 */
package unnamed;

public class ChatDapTrungAction implements Action
{
    final TreasureGridScreen screen;
    
    ChatDapTrungAction(TreasureGridScreen screen)
    {
        this.screen = screen;
    }
    
    public void run()
    {
        GameUi.showLoading();
        NetClient.getInstance().joinRoom("#daptrung", 0, true);
    }
}
