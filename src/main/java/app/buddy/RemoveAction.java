/*
 * Removes AppController.selected as a contact at once, without a confirmation dialog.
 */
package app.buddy;

public class RemoveAction implements Action {

    RemoveAction() {}
    
    public void run() {
    	AppController.removeContact(AppController.selected);
    }

}
