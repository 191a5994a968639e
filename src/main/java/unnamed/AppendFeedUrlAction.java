/*
 * Saves the input box text plus a fixed suffix as a link, both on the server and locally, then
 * closes the dialog and confirms with a message.
 */
package unnamed;

public class AppendFeedUrlAction implements Action
{
    final BookmarkMenu screen;
    
    private final String suffix;
    
    AppendFeedUrlAction(BookmarkMenu screen, String suffix)
    {
        this.screen = screen;
        this.suffix = suffix;
    }
    
    public void run()
    {
        String link;
        // Null or blank input does nothing and leaves the dialog open. The link is built from the
        // untrimmed text.
        if(GameUi.inputBox.getText() != null && StringUtil.trim(GameUi.inputBox.getText()).length() > 0)
        {
            link = GameUi.inputBox.getText() + suffix;
            NetClient.getInstance().saveLink(link, null);
            GameUi.storeLink(link, null);
            GameUi.closeDialog();            
            GameUi.showMessage(Resources.getInstance().linkSaved);
        }
    }
}
