/*
 * Menu action that opens the settings screen through GameUi.openSettings.
 */
package unnamed;

public class OpenSettingsAction implements Action
{
    final BookmarkMenu screen;
    
    OpenSettingsAction(BookmarkMenu screen)
    {
        this.screen = screen;
    }
    
    public void run()
    {
        GameUi.openSettings();
    }
}
