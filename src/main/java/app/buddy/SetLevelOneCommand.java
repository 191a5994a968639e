/*
 * Switches the owner's list to mode 1, resets its index to 0 and reloads the view.
 */
package app.buddy;

public class SetLevelOneCommand implements Command2 {

    final MenuScreen owner;

    SetLevelOneCommand(MenuScreen owner) {
        this.owner = owner;
    }

    public void run() {
        owner.list.setMode(1);
        owner.list.setIndex(0);
        owner.view.reload();
    }
}
