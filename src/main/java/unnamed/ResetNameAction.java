/*
 * Resets the name form: sets its title, empties the text, makes it read-only and calls reset.
 */
package unnamed;

public class ResetNameAction implements Action{

	final SaveListScreen owner;

	ResetNameAction(SaveListScreen owner) {
		this.owner = owner;
	}

	public void run() {
	    // reset the form
	    GameUi.setTitle(Resources.getStrings().nameSetTitle);
	    GameUi.setText("");
	    GameUi.nameForm.editable = false;
	    GameUi.nameForm.reset();
	}

}
