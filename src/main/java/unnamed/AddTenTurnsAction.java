/*
 * Handles the OK button of the prize dialog. A hint other than "e" is sent to the server as a
 * prize claim, while "e" adds ten eggs locally and saves.
 */
package unnamed;

public class AddTenTurnsAction implements Action
{
    final TreasureGridScreen screen;
    
    AddTenTurnsAction(TreasureGridScreen screen)
    {
        this.screen = screen;
    }
    
    public void run()
    {
        GameUi.closeDialog();
        if(!TreasureGridScreen.getHintText(screen).equals("e"))
        {
            GameUi.showLoading();
            NetClient.getInstance().claimPrize(TreasureGridScreen.getHintText(screen), Config.current.saveHistory);
        } else
        {
            GameUi.eggCount += 10;
            Statistics.getInstance().save();
            GameUi.showBonus("+10");
        }
    }
}
