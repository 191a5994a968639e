/*
 * Replaces the character select screen's menu with settings, exit and quit entries, then opens it
 * with -1 as the second argument.
 */
package unnamed;

public class BuildClearMenuAction implements Action 
{
    final CharacterSelectScreen screen;
    
    BuildClearMenuAction(CharacterSelectScreen screen)
    {
        this.screen = screen;
    }
    
    public void run()
    {
        screen.clearMenu();
        screen.addMenuEntry(Flags.getSettingsItem());
        screen.addMenuEntry(CharacterSelectScreen.exitButton);
        screen.addMenuEntry(Flags.getQuitItem());
        screen.showMenu(13, -1);
    }
}
