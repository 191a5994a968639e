/*
 * OK handler of the add-buddy dialog: if the input line is non-empty after TextUtil.trim, closes
 * the dialog and adds the untrimmed text as a contact; blank input keeps the dialog open.
 */
package app.buddy;

public class AddBuddyConfirmAction implements Action {
    
	final AddBuddyAction owner;
	AddBuddyConfirmAction(AddBuddyAction owner) {
		this.owner = owner;
	}
    public void run() {
    	
    	if(AppController.inputDialog.getText() != null && TextUtil.trim(AppController.inputDialog.getText()) != null
    			&& TextUtil.trim(AppController.inputDialog.getText()).length() > 0) {
    		AppController.closeDialog();
    		AppController.addContact(AppController.inputDialog.getText());
    	}
    	
    }
}
