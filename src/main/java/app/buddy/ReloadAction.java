/*
 * Reloads the owning options screen, then calls Game.applyChanges, in that order.
 */
package app.buddy;

public class ReloadAction implements Action {
    final OptionsScreen owner;

    ReloadAction(OptionsScreen owner) {
        this.owner = owner;
    }

    public void run() {
        OptionsScreen.reload(owner);
        Game.applyChanges();
    }
}
