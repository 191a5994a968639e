package app.buddy;

/**
 * Opens the comment dialog of a MenuScreen's shown item; SubmitScoreCommand sends it.
 */
public class CommentCommand implements Command2 {
    final MenuScreen owner;

    CommentCommand(MenuScreen owner) {
        this.owner = owner;
    }

    public void run() {
        AppState.showDialog(Strings.getInstance().sendLabel, new String[]{Strings.getInstance().sendLabel, Strings.getInstance().cancelLabel},
            new Command2[]{new SubmitScoreCommand(this), AppState.cancelCommand}, 4);
    }

    static MenuScreen getOwner(CommentCommand command) {
        return command.owner;
    }
}
