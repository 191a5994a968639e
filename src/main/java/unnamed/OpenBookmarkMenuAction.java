/*
 * Asks for confirmation before deleting a bookmark. OK runs DeleteBookmarkAction, and cancel
 * closes the dialog.
 */
package unnamed;

public class OpenBookmarkMenuAction implements Action
{
    final BookmarkMenu screen;
    
    OpenBookmarkMenuAction(BookmarkMenu screen)
    {
        this.screen = screen;
    }
    
    public void run()
    {
    String labels[] = {
                    Resources.getInstance().ok, Resources.getInstance().cancel
    };
        Action actions[] = {
                    new DeleteBookmarkAction(OpenBookmarkMenuAction.this),
                    GameUi.closeDialogAction
    };
      GameUi.showChoiceDialog(Resources.getInstance().deleteBookmarkPrompt, labels, actions, 1);
    }

    /**
     * Lets DeleteBookmarkAction reach the screen whose selection and list view it needs.
     */
    static BookmarkMenu getScreen(OpenBookmarkMenuAction action)
    {
        return action.screen;
    }
}
