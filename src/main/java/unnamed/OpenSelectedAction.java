/*
 * Menu action that hands control to the bookmark screen's openSelected method.
 */
package unnamed;

public class OpenSelectedAction implements Action
{
    final BookmarkMenu screen;
    
    OpenSelectedAction(BookmarkMenu screen)
    {
        this.screen = screen;
    }
    
    public void run()
    {
        screen.openSelected();
    }
}
