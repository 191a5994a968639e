/*
 * Applies the chosen language index to the shared AppContext, then shows its menuLabel, which is
 * read only after setLanguage returns.
 */
package app.buddy;

public class SelectOptionAction implements Action {
    final OptionsScreen owner;

    SelectOptionAction(OptionsScreen owner) {
        this.owner = owner;
    }

    public void run() {
        AppContext.getInstance().setLanguage(OptionsScreen.languageOption(owner).getSelectedIndex());
        Game.showText(AppContext.getInstance().menuLabel);
    }
}
