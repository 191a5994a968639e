/*
 * Menu action that calls the bookmark screen's showOptions method.
 */
package unnamed;

public class ShowMenuOptionsAction implements Action
{
    final BookmarkMenu screen;
    
    ShowMenuOptionsAction(BookmarkMenu screen)
    {
        this.screen = screen;
    }
    
    public void run()
    {
        screen.showOptions();
    }
}
