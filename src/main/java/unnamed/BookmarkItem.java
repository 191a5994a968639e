/*
 * Holds one bookmark entry: its title, its position and category, and the menu that owns it.
 */
package unnamed;

public class BookmarkItem
{
    public String title;
    
    public int position;
    
    public int category;
    
    final BookmarkMenu owner;
    
    public BookmarkItem(BookmarkMenu owner, String title, int position, int category)
    {
        this.owner = owner;
        this.title = title;
        this.position = position;
        this.category = category;
    }
}
