/*
 * Opens a two-button dialog offering to share the selected buddy. Send runs a ShareProfileCommand
 * bound to that buddy and to this command, and Cancel runs the shared cancel command. getOwner
 * lets the share command reach this command's MenuScreen for its listener.
 */
package app.buddy;

public class ShowProfileCommand implements Command2 {

    final MenuScreen owner;

    ShowProfileCommand(MenuScreen owner) {
        this.owner = owner;
    }

    public void run() {
        Buddy buddy = owner.list.getSelectedBuddy();
        String labels[] = new String[]{Strings.getInstance().sendLabel, Strings.getInstance().cancelLabel};
        // Commands pair with labels by index, so the send label triggers the share.
        Command2 commands[] = new Command2[]{
            new ShareProfileCommand(this, buddy),
            AppState.cancelCommand
        };
        AppState.showDialog(Strings.getInstance().sharePrefix + " " + buddy.getName() + " " + Strings.getInstance().shareSuffix, labels, commands, 4);
    }

    static MenuScreen getOwner(ShowProfileCommand command) {
        return command.owner;
    }
}
