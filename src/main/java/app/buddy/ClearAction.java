/*
 * Clears the owning options screen, then calls Game.applyChanges, in that order.
 */
package app.buddy;

public class ClearAction implements Action {
    final OptionsScreen owner;

    ClearAction(OptionsScreen owner) {
        this.owner = owner;
    }

    public void run() {
        OptionsScreen.clear(owner);
        Game.applyChanges();
    }
}
