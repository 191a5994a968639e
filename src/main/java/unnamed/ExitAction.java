/*
 * Leaves the character select screen by calling GameUi.exitScreen.
 */
package unnamed;

public class ExitAction implements Action
{
    final CharacterSelectScreen screen;
    
    ExitAction(CharacterSelectScreen screen)
    {
        this.screen = screen;
    }
    
    public void run()
    {
        GameUi.exitScreen();
    }
}
