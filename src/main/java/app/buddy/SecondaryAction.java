/*
 * Menu action that opens the OK/Cancel dialog titled with dialogTitle; OK runs
 * SecondaryConfirmAction, Cancel the shared cancel action.
 */
package app.buddy;

public class SecondaryAction implements Action {

    SecondaryAction() {}

    public void run() {
    	Action[] commonActions = new Action[2];
    	commonActions[0] = new SecondaryConfirmAction(this);
    	commonActions[1] = AppController.cancelAction;
    	AppController.showDialog(AppContext.get().dialogTitle, new String[] { AppContext.get().okLabel, AppContext.get().cancelLabel }, commonActions, 4);
     }
}
