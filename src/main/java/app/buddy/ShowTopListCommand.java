/*
 * Opens a name prompt with OK and Cancel buttons. OK runs a SaveNameCommand, which checks the
 * typed name and saves it.
 */
package app.buddy;

public class ShowTopListCommand implements Command2 {

    public ShowTopListCommand() {
    }

    public void run() {
        Command2 commands[] = new Command2[]{
            new SaveNameCommand(this),
            AppState.cancelCommand
        };
        AppState.showDialog(Strings.getInstance().namePrompt, new String[]{Strings.getInstance().okLabel, Strings.getInstance().cancelLabel}, commands, 4);
    }
}
