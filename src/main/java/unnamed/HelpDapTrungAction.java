/*
 * Shows loading and opens the egg game's help page through the network client.
 */
package unnamed;

public class HelpDapTrungAction implements Action
{
    final TreasureGridScreen screen;
    
    HelpDapTrungAction(TreasureGridScreen screen)
    {
        this.screen = screen;
    }
    
    public void run()
    {
        GameUi.showLoading();
        NetClient.getInstance().openPage("ola/help/2010/07/daptrung");
    }
}
