/*
 * Egg screen's menu button: replaces the menu with settings and quit entries and opens it.
 */
package unnamed;

public class RefreshScreenAction implements Action
{
    final TreasureGridScreen screen;
    
    RefreshScreenAction(TreasureGridScreen screen)
    {
        this.screen = screen;
    }
    
    public void run()
    {
        screen.clearMenu();
        screen.addMenuEntry(Flags.getSettingsItem());
        screen.addMenuEntry(Flags.getQuitItem());
        screen.showMenu(13, -1);
    }
}
