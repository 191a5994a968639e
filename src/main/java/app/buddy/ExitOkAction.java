/*
 * First button of the exit dialog: it dismisses the prompt first, then switches to screen 9.
 */
package app.buddy;

public class ExitOkAction implements Action {

    ExitOkAction(ExitPromptAction owner) {
        this.owner = owner;
    }

    public void run() {
        Game.dismissPrompt();
        Game.switchScreen((short) 9);
    }

    final ExitPromptAction owner;
}
