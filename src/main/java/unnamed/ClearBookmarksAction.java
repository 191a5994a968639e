/*
 * Runs when the ShowBookmarkOptionsAction prompt is confirmed. It clears the stored bookmarks,
 * pushes the lists to the server with the same two saveList calls used elsewhere, and closes the
 * dialog.
 */
package unnamed;

public class ClearBookmarksAction implements Action
{
    final ShowBookmarkOptionsAction owner;
    
    ClearBookmarksAction(ShowBookmarkOptionsAction owner)
    {
        this.owner = owner;
    }
    
    public void run()
    {
        Statistics.getInstance().clearBookmarks();

        NetClient.getInstance().saveList("bookmark");
        NetClient.getInstance().saveList(null);
        GameUi.closeDialog();
    }
}
