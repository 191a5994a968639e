/*
 * Rebuilds the options screen's commands: clears them, adds AppState's help command and then its
 * default command, and sets the soft keys.
 */
package app.buddy;

public class ReinitAction implements Action {
    final OptionsScreen owner;

    ReinitAction(OptionsScreen owner) {
        this.owner = owner;
    }

    public void run() {
        owner.clearCommands();
        owner.addCommand(AppState.getHelpCommand());
        owner.addCommand(AppState.getDefaultCommand());
        owner.setSoftKeys(13, -1);
    }
}
