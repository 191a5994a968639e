/*
 * Rebuilds the bookmark screen's menu from nine fixed entries and opens it at a height that
 * depends on the layout and the current feed.
 */
package unnamed;

public class BuildBookmarkMenuAction implements Action
{
    final BookmarkMenu screen;
    
    BuildBookmarkMenuAction(BookmarkMenu screen)
    {
        this.screen = screen;
    }
    
    public void run()
    {
        screen.clearMenu();
        screen.addMenuEntry(MainMenuForm.kenItem);
        screen.addMenuEntry(Flags.getFeedItem());
        screen.addMenuEntry(Flags.feedsItem);
        screen.addMenuEntry(Flags.getLinkItem());
        screen.addMenuEntry(Flags.linksItem);
        screen.addMenuEntry(MainMenuScreen.exitButton);
        screen.addMenuEntry(Flags.saveItem);
        screen.addMenuEntry(MainMenuScreen.helpButton);
        screen.addMenuEntry(Flags.shareItem);
      
        // The second showMenu argument is the screen height minus the menu bar and 2, 3 or 4 rows.
        // A compact layout or no feed uses 2, the "bookmark" feed uses 3, and any other feed uses
        // 4. Example: height 320, bar 30, row 20 and feed "news" give 320 - 30 - 80 = 210.
        if(BookmarkMenu.isCompact(screen))
        {
            screen.showMenu(13, GameUi.screenHeight - Layout.menuBarHeight - 2 * screen.rowHeight);
        } else
        {
            // The literal string "null" counts as no feed, the same as a null reference.
            if(Flags.currentFeed == null || Flags.currentFeed.equals("null"))
            {
                screen.showMenu(13, GameUi.screenHeight - Layout.menuBarHeight - 2 * screen.rowHeight);
            } else
            {
                if(!Flags.currentFeed.equals("bookmark"))
                    screen.showMenu(13, GameUi.screenHeight - Layout.menuBarHeight - 4 * screen.rowHeight);
                else
                    screen.showMenu(13, GameUi.screenHeight - Layout.menuBarHeight - 3 * screen.rowHeight);
            }
        }
       
    }
}
