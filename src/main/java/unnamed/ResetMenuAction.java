/*
 * Clears the focused item, appends every entry of GameUi.contactMenuItems in order, and opens the
 * menu at the screen's buttonsTop.
 */
package unnamed;

public class ResetMenuAction implements Action
{
    final CharacterSelectScreen screen;
    
    ResetMenuAction(CharacterSelectScreen screen)
    {
this.screen = screen;
    }
    
    public void run()
    {
        screen.focusedItem = null;
        for(int i = 0; i < GameUi.contactMenuItems.length; i++)
        {
            screen.addMenuEntry(GameUi.contactMenuItems[i]);
        }

        screen.showMenu(13, screen.buttonsTop);
    }
}
