/*
 * Sends a comment for the view's current item. When comments are enabled and text is typed, it
 * sends that text and stores it as the item's Property message, commits it, repaints the list and
 * closes the dialog. When comments are disabled, it sends null and closes the dialog. With
 * comments enabled and empty text, nothing happens and the dialog stays open.
 */
package app.buddy;

public class SubmitScoreCommand implements Command2 {    
    
    final CommentCommand owner;
    
    SubmitScoreCommand(CommentCommand owner) {
        this.owner = owner;
    }

    public void run() {
        if (!Config.current.commentsDisabled && AppState.textInput.getText() != null && AppState.textInput.getText().length() > 0) {
            Platform.getInstance().sendComment(CommentCommand.getOwner(owner).view.getCurrent().getId(), AppState.textInput.getText(), CommentCommand.getOwner(owner).listener);
             // The content must be a Property. A null content still sends and closes but stores
             // nothing locally.
             Property property = (Property) CommentCommand.getOwner(owner).view.getCurrent().getContent();
             if (property != null) {
                 property.setMessage(AppState.textInput.getText());

                 property.commit();              
                 
                 CommentCommand.getOwner(owner).list.repaint();
             }
            AppState.closeDialog();
        } else if (Config.current.commentsDisabled) {   
            Platform.getInstance().sendComment(CommentCommand.getOwner(owner).view.getCurrent().getId(), null, CommentCommand.getOwner(owner).listener);
            AppState.closeDialog();
        }        
    }
}
