/*
 * Deletes the selected bookmark after the OpenBookmarkMenuAction prompt. It removes the bookmark
 * from statistics, saves the lists to the server, drops the row from the list view and reloads the
 * bookmark page.
 */
package unnamed;

public class DeleteBookmarkAction implements Action
{
    final OpenBookmarkMenuAction owner;
    
    DeleteBookmarkAction(OpenBookmarkMenuAction owner)
    {
        this.owner = owner;
    }
    
    public void run()
    {
        // Any exception is caught and ignored, so steps that already ran stay done and nothing is
        // reported.
        try
        {
            int i = BookmarkMenu.getSelection(OpenBookmarkMenuAction.getScreen(owner));
            // Only rows strictly between the first and the last can be deleted. With 5 entries,
            // selections 1 to 3 pass, while 0 or 4 do nothing.
            if(i > 0 && BookmarkMenu.getListView(OpenBookmarkMenuAction.getScreen(owner)).entries != null && BookmarkMenu.getListView(OpenBookmarkMenuAction.getScreen(owner)).entries.size() > 0 && i < BookmarkMenu.getListView(OpenBookmarkMenuAction.getScreen(owner)).entries.size() - 1)
            {
                String url = ((Bookmark)BookmarkMenu.getListView(OpenBookmarkMenuAction.getScreen(owner)).entries.elementAt(i)).url;
                
                if(url != null)
                {
                    GameUi.closeDialog();
                    GameUi.showLoading();
                    
                    // Remove the bookmark from the stored list
                    Statistics.getInstance().removeBookmark(url);
                  
                    NetClient.getInstance().saveList("bookmark");
                    NetClient.getInstance().saveList(null);
                    BookmarkMenu.getListView(OpenBookmarkMenuAction.getScreen(owner)).entries.removeAt(i);
                    NetClient.getInstance().openPage("bookmark");
                }
            }
        }
        catch(Exception exception) { }
    }
}
