package unnamed;

public class BookmarkItem
{
    public String title;
    
    public int position;
    
    public int category;
    
    final BookmarkMenu owner;
    
    /**
     * title is the value that the next and previous bookmark actions pass to openPage.
     */
    public BookmarkItem(BookmarkMenu owner, String s, int i, int j)
    {
        this.owner = owner;
        title = null;
        position = 0;
        category = 0;
        
        title = s;
        position = i;
        category = j;
    }
}
