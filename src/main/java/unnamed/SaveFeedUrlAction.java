/*
 * Saves the typed name as a bookmark of the current feed and pushes the lists to the server.
 */
package unnamed;

public class SaveFeedUrlAction implements Action
{
    final BookmarkMenu screen;
    
    SaveFeedUrlAction(BookmarkMenu screen)
    {
        this.screen = screen;
    }
    
    public void run()
    {
        String name = GameUi.inputBox.getText();
        // Null or blank input returns silently and leaves the dialog open.
        if(name == null || StringUtil.trim(name).length() <= 0)        
            return;
        
        // A name containing "|" is refused with a timed message, and the dialog stays open.
        if(name.indexOf("|") >= 0)        
            GameUi.showTimedMessage(Resources.getInstance().invalidName, 5);            
        else        
        {
            // Build the new bookmark
            Statistics.getInstance().addBookmark(name, Flags.currentFeed);

            // Save the bookmark list
            NetClient.getInstance().saveList("bookmark");
            NetClient.getInstance().saveList(null);
            GameUi.closeDialog();
        }
    }
}
