/*
 * Replaces the bookmark screen's menu with only settings and quit entries and opens it.
 */
package unnamed;

public class BuildMoreMenuAction implements Action
{
    final BookmarkMenu screen;
    
    BuildMoreMenuAction(BookmarkMenu screen)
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
