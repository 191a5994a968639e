/*
 * OK handler of the block dialog: if the input line is non-empty after TextUtil.trim, closes the
 * dialog and passes the untrimmed text to AppController.removeContact.
 */
package app.buddy;

public class BlockConfirmAction implements Action {
    
	final BlockAction owner;
	BlockConfirmAction(BlockAction owner) {
		this.owner = owner;
	}
    public void run() {
    	
    	if(AppController.inputDialog.getText() != null && TextUtil.trim(AppController.inputDialog.getText()) != null
    			&& TextUtil.trim(AppController.inputDialog.getText()).length() > 0) {
    		AppController.closeDialog();
    		AppController.removeContact(AppController.inputDialog.getText());
    	}
    	
    }
}
