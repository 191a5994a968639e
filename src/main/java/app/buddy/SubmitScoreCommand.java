package app.buddy;

/**
 * Handles the comment dialog's submit action. When comments are enabled, null or empty input does
 * nothing and leaves the dialog open. When they are disabled, a null comment is still sent.
 */
public class SubmitScoreCommand implements Command2 {    
    
    final GameContext owner;
    
    SubmitScoreCommand(GameContext owner) {
        this.owner = owner;
    }

    public void run() {
        if (!Config.current.commentsDisabled && AppState.textInput.getText() != null && AppState.textInput.getText().length() > 0) {
            Platform.getInstance().sendComment(GameContext.getOwner(owner).view.getCurrent().getId(), AppState.textInput.getText(), GameContext.getOwner(owner).listener);
             // The current content is cast to Property. If it is null, the message update and
             // repaint are skipped, but the dialog still closes.
             Property property = (Property) GameContext.getOwner(owner).view.getCurrent().getContent();
             if (property != null) {
                 property.setMessage(AppState.textInput.getText());

                 property.commit();              
                 
                 GameContext.getOwner(owner).list.repaint();
             }
            AppState.closeDialog();
        } else if (Config.current.commentsDisabled) {   
            Platform.getInstance().sendComment(GameContext.getOwner(owner).view.getCurrent().getId(), null, GameContext.getOwner(owner).listener);
            AppState.closeDialog();
        }        
    }
}
