/*
 * Reopens the content of the view's current item, passing true as the second argument to open.
 */
package app.buddy;

public class ReplayCommand implements Command2 {

    final MenuScreen owner;

    ReplayCommand(MenuScreen owner) {
        this.owner = owner;
    }

    public void run() {
        owner.view.open(owner.view.getCurrent().getContent(), true);
    }
}
