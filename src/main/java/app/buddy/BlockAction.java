/*
 * Menu action for blocking: opens the OK/Cancel dialog, where OK runs BlockConfirmAction and
 * Cancel the shared cancel action.
 */
package app.buddy;

public class BlockAction implements Action {

    BlockAction() {}
    
    public void run() {
    	Action[] commonActions = new Action[2];
    	commonActions[0] = new BlockConfirmAction(this);
    	commonActions[1] = AppController.cancelAction;
    	AppController.showDialog(AppContext.get().dialogTitle, new String[] { AppContext.get().okLabel, AppContext.get().cancelLabel }, commonActions, 4);
    }
    
}
