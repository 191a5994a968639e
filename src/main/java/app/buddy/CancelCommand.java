/*
 * Forwards key code -5 to the owner's view when run.
 */
package app.buddy;

public class CancelCommand implements Command2 {


    final MenuScreen owner;

    CancelCommand(MenuScreen owner) {
        this.owner = owner;
    }

    public void run() {
        owner.view.handleKey(-5);
    }
}
