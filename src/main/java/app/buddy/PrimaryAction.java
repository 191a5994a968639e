/*
 * Opens the contact held in AppController.selected, with no dialog first.
 */
package app.buddy;

public class PrimaryAction implements Action {

	PrimaryAction() {}

	public void run() {
		AppController.openContact(AppController.selected);
	}
}
