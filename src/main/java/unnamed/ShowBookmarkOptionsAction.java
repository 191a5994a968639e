/*
 * Asks whether to clear the bookmarks. OK runs ClearBookmarksAction, and cancel closes the dialog
 * through GameUi.closeDialogAction.
 */
package unnamed;

public class ShowBookmarkOptionsAction implements Action
{
    final BookmarkMenu screen;
    
    ShowBookmarkOptionsAction(BookmarkMenu screen)
    {
        this.screen = screen;
    }
    
    public void run()
    {        
        String labels[] = {
                Resources.getInstance().ok, Resources.getInstance().cancel
        };
        Action actions[] = {
                                   new ClearBookmarksAction(ShowBookmarkOptionsAction.this),
                                   GameUi.closeDialogAction
        };
        
        // The final argument 1 is the dialog type, the same one the delete-bookmark prompt passes.
        GameUi.showChoiceDialog(Resources.getInstance().clearBookmarksPrompt, labels, actions, 1);
    }
}
