/*
 * Second button of the exit dialog; it only dismisses the prompt, and no screen switch follows.
 */
package app.buddy;

public class ExitCancelAction implements Action {

    ExitCancelAction(ExitPromptAction owner) {
        this.owner = owner;
    }

    public void run() {
        Game.dismissPrompt();
    }

    final ExitPromptAction owner;
}
