/*
 * Opens the bookmark after the current one and records the move direction as +1 in pendingMove.
 */
package unnamed;

public class NextBookmarkAction implements Action
{
    final BookmarkMenu screen;
    
    NextBookmarkAction(BookmarkMenu screen)
    {
        this.screen = screen;
    }
    
    public void run()
    {
        // Needs at least two bookmarks and an index from 0 to size - 2. With 3 items and index 1,
        // item 2 opens.
        if(screen.bookmarks.size() > 1)        
            if(screen.index > -1 && screen.index < screen.bookmarks.size() - 1)
            {                
                GameUi.showLoading();
                screen.pendingMove = 1;

                // Requesting the next bookmark
                BookmarkItem bookmark = (BookmarkItem)screen.bookmarks.elementAt(screen.index + 1);
                screen.needsRefresh = false;
                NetClient.getInstance().openPage(bookmark.title);
            }
    }
}
