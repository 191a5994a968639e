/*
 * Menu action that calls the bookmark screen's refresh method.
 */
package unnamed;

public class RefreshMenuAction implements Action
{
    final BookmarkMenu screen;
    
    RefreshMenuAction(BookmarkMenu screen)
    {
        this.screen = screen;
    }
    
    public void run()
    {
        screen.refresh();
    }
}
