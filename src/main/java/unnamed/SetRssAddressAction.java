package unnamed;

public class SetRssAddressAction implements Action
{
    final BookmarkMenu screen;
    
    SetRssAddressAction(BookmarkMenu screen)
    {
        this.screen = screen;
    }
    
    public void run()
    {
        if(Flags.currentFeed != null)        
            GameUi.pendingAddress = (new StringBuilder()).append("rss://").append(Flags.currentFeed).toString();
        else        
            GameUi.pendingAddress = (new StringBuilder()).append("rss://").append("null").toString();
    }
}
