/*
 * Menu action that opens an OK/Cancel dialog titled with AppContext's dialogTitle: OK runs
 * AddBuddyConfirmAction, Cancel runs the shared cancel action.
 */
package app.buddy;

public class AddBuddyAction implements Action {

    AddBuddyAction() {}
    
    public void run() {
    	Action[] commonActions = new Action[2];
    	commonActions[0] = new AddBuddyConfirmAction(this);
    	commonActions[1] = AppController.cancelAction;
    	AppController.showDialog(AppContext.get().dialogTitle, new String[] { AppContext.get().okLabel, AppContext.get().cancelLabel }, commonActions, 4);
    }

}
