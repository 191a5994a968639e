/*
 * Shows a yes/no dialog under the send title whose yes step depends on the owner's type.
 */
package unnamed;

public class SendAction implements Action{

	final SaveListScreen owner;

	SendAction(SaveListScreen owner) {
		this.owner = owner;
	}

	public void run() {
		// Type 2 leads to FirstSendAction, which asks for a recipient; other types go straight to
		// SendNobodyAction, which deletes the named entry.
		if (owner.type == 2) {
			String[] titles = { Resources.getStrings().yesLabel, Resources.getStrings().noLabel };
			Action[] cmds = { new FirstSendAction(this), GameUi.cancelAction };
			GameUi.showDialog(Resources.getStrings().sendTitle, titles, cmds, 1);
		} else {
			String[] titles = { Resources.getStrings().yesLabel, Resources.getStrings().noLabel };
			Action[] cmds = { new SendNobodyAction(this), GameUi.cancelAction };
			GameUi.showDialog(Resources.getStrings().sendTitle, titles, cmds, 1);
		}
    }

	static SaveListScreen getOwner(SendAction action) {
		return action.owner;
	}

}
