/*
 * OK handler of the secondary dialog: if the input line is non-empty after TextUtil.trim, closes
 * the dialog and opens the contact named by the untrimmed text.
 */
package app.buddy;

public class SecondaryConfirmAction implements Action {
    
	final SecondaryAction owner;
	SecondaryConfirmAction(SecondaryAction owner) {
		this.owner = owner;
	}
    public void run() {
    	
    	if(AppController.inputDialog.getText() != null && TextUtil.trim(AppController.inputDialog.getText()) != null
    			&& TextUtil.trim(AppController.inputDialog.getText()).length() > 0) {
    		AppController.closeDialog();
    		AppController.openContact(AppController.inputDialog.getText());
    	}
    	
    }
}
