/*
 * Opens the bookmark before the current one and records the move direction as -1 in pendingMove.
 */
package unnamed;

public class PreviousBookmarkAction implements Action
{
    final BookmarkMenu screen;
    
    PreviousBookmarkAction(BookmarkMenu screen)
    {
        this.screen = screen;
    }
    
    public void run()
    {
        // The index must be from 1 to size - 1, so the first item has no previous one. With index
        // 2, item 1 opens.
        if(screen.bookmarks.size() > 1)                    
            if(screen.index > 0 && screen.index < screen.bookmarks.size())
            {                
                GameUi.showLoading();
                screen.pendingMove = -1;
                
                // The previous  bookmark title is requested
                BookmarkItem bookmark = (BookmarkItem)screen.bookmarks.elementAt(screen.index - 1);
                screen.needsRefresh = false;
                NetClient.getInstance().openPage(bookmark.title);
            }
    }
}
