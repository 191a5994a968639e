/*
 * Builds the links menu with open, refresh and address entries. It adds a delete entry only when
 * statistics report stored bookmarks, then opens the menu four rows above the menu bar.
 */
package unnamed;

public class BuildLinksMenuAction implements Action
{
    final BookmarkMenu screen;
    
    BuildLinksMenuAction(BookmarkMenu screen)
    {
        this.screen = screen;
    }
    
    public void run()
    {
        screen.clearMenu();
        
        screen.addMenuEntry(BookmarkMenu.getOpenItem(screen));
        screen.addMenuEntry(BookmarkMenu.getRefreshItem(screen));

        screen.addMenuEntry(BookmarkMenu.getAddressItem(screen));
        if(Statistics.getInstance().hasBookmarks())        
            screen.addMenuEntry(BookmarkMenu.getDeleteItem(screen));
        
        screen.showMenu(13, GameUi.screenHeight - Layout.menuBarHeight - 4 * screen.rowHeight);
       
    }
}
