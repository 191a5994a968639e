/*
 * Handles the egg screen's action button. While the button reads crackEgg, it starts one crack
 * request on the focused cell. Otherwise it restarts the round once no prize countdown is running.
 */
package unnamed;

public class PlayCellAction implements Action
{
    final TreasureGridScreen screen;
    
    //
    // Constructor
    //
    PlayCellAction(TreasureGridScreen screen)
    {
        this.screen = screen;
    }
    
    public void run()
    {
        if(TreasureGridScreen.getActionButton(screen).label.equals(Resources.getInstance().crackEgg))
        {
            // The first press after class init only shows the intro message and clears the flag;
            // no egg is cracked.
            if(TreasureGridScreen.isIntroPending())
            {
                TreasureGridScreen.setIntroPending(false);
                GameUi.showMessage((new StringBuilder()).append(Resources.getInstance().introMessage).append(" Ken").toString());
                return;
            }
            
            // Cells that are already opened cannot be cracked again.
            if(TreasureGridScreen.getCellStates(screen)[TreasureGridScreen.getFocusedCell(screen)] != 0)            
                return;
            
            // Only one request at a time. The reply flag and the hint are cleared before sending so an old
            // reply is never reused, and pendingState 1 starts the waiting animation.
            if(TreasureGridScreen.getPendingState(screen) == 0)
            {                
                TreasureGridScreen.setReplyReceived(screen, false);
                TreasureGridScreen.setHintText(screen, null);
                TreasureGridScreen.setHintName(screen, null);
                NetClient.getInstance().requestEggCrack();
                TreasureGridScreen.setPendingState(screen, 1);
            }
        } else
        if(TreasureGridScreen.getTimer(screen) == 0)
        {
            // Runs only when no prize countdown is active. Reset rebuilds the grid from the
            // current egg count, then openedCount returns to 0 and the label returns to crackEgg.
            TreasureGridScreen.reset(screen);
            Statistics.getInstance().save();
            TreasureGridScreen.setOpenedCount(screen, 0);
            TreasureGridScreen.getActionButton(screen).label = Resources.getInstance().crackEgg;
        }
    }
}
