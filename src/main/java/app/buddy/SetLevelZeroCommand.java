/*
 * Switches the owner's list to mode 0, resets its index to 0 and reloads the view.
 */
package app.buddy;

public class SetLevelZeroCommand implements Command2 {

    final MenuScreen owner;

    SetLevelZeroCommand(MenuScreen owner) {
        this.owner = owner;
    }

    public void run() {
        owner.list.setMode(0);
        owner.list.setIndex(0);
        owner.view.reload();
    }
}
