/*
 * Closes the dialog, adds one egg to GameUi.eggCount, saves statistics and flashes a +1 bonus.
 */
package unnamed;

public class AddOneTurnAction implements Action
{
    final TreasureGridScreen screen;
    
    AddOneTurnAction(TreasureGridScreen screen)
    {
        this.screen = screen;
    }
    
    public void run()
    {
        GameUi.closeDialog();
      
        GameUi.eggCount++;

        Statistics.getInstance().save();
        GameUi.showBonus("+1");
    }
}
