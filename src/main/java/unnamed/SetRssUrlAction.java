/*
 * Sends an address command to the server and, when history saving is on, stores the address as a
 * link. The dialog closes either way.
 */
package unnamed;

public class SetRssUrlAction implements Action
{
    final BookmarkMenu screen;
    
    private final String suffix;
    
    SetRssUrlAction(BookmarkMenu screen, String s)
    {
        this.screen = screen;
        suffix = s;
    }

    public void run()
    {
        if(StringUtil.trim(GameUi.inputBox.getText()) != null && StringUtil.trim(GameUi.inputBox.getText()).length() > 0)
        {
            // Joins the typed text, a space and the suffix, so "abc" with suffix "x" gives "abc
            // x". The untrimmed text is used.
            GameUi.currentAddress = (new StringBuilder()).append(GameUi.inputBox.getText()).append(" ").append(suffix).toString();
            NetClient.getInstance().sendCommand((short)2, (short)0, GameUi.currentAddress, (short)0, true);
            
            if(Config.current.saveHistory)            
                NetClient.getInstance().saveLink(GameUi.currentAddress, null);            
        } else
        {
            GameUi.currentAddress = (new StringBuilder()).append("rss://").append(Flags.currentFeed).toString();            
            NetClient.getInstance().sendCommand((short)2, (short)0, GameUi.currentAddress, (short)0, true);
            
            if(Config.current.saveHistory)            
                NetClient.getInstance().saveLink(GameUi.currentAddress, null);            
        }
        GameUi.closeDialog();
    }
}
