/*
 * Shows the menu label from the shared AppContext as text through Game.showText.
 */
package app.buddy;

public class OpenScreenAction implements Action {
    final OptionsScreen owner;

    OpenScreenAction(OptionsScreen owner) {
        this.owner = owner;
    }

    public void run() {
        Game.showText(AppContext.getInstance().menuLabel);
    }
}
