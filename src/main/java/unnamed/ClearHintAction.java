/*
 * Back button of the egg screen: drops any pending prize hint, then returns to the previous
 * screen.
 */
package unnamed;

public class ClearHintAction implements Action
{
    final TreasureGridScreen screen;
    
    ClearHintAction(TreasureGridScreen screen)
    {
        this.screen = screen;
    }
    
    public void run()
    {
        TreasureGridScreen.setHintText(screen, null);
        GameUi.returnToPrevious();
    }
}
