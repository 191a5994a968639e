/*
 * Opens a dialog offering to share with all listed buddies. Send runs a ShareRecordsCommand bound
 * to this command, and Cancel runs the shared cancel command. getOwner gives that command the
 * MenuScreen's list and listener.
 */
package app.buddy;

public class ShowRecordsCommand implements Command2 {

    final MenuScreen owner;

    ShowRecordsCommand(MenuScreen owner) {
        this.owner = owner;
    }

    public void run() {
        String labels[] = new String[]{Strings.getInstance().sendLabel, Strings.getInstance().cancelLabel};
        Command2 commands[] = new Command2[]{
            new ShareRecordsCommand(this),
            AppState.cancelCommand
        };
        AppState.showDialog(Strings.getInstance().shareAllPrefix + " " + Strings.getInstance().shareSuffix, labels, commands, 4);
    }

    static MenuScreen getOwner(ShowRecordsCommand command) {
        return command.owner;
    }
}
