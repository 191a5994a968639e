/*
 * Closes the menu, then opens a second dialog titled with the send-to text plus a colon; yes runs
 * SendPlayerAction, which uses the owning screen's name and the text field.
 */
package unnamed;

public class FirstSendAction implements Action{

	final SendAction owner;

	FirstSendAction(SendAction owner) {
		this.owner = owner;
	}

	public void run() {
		GameUi.closeMenu();
		String[] titles = { Resources.getStrings().yesLabel, Resources.getStrings().noLabel };
		Action[] cmds = { new SendPlayerAction(this), GameUi.cancelAction };
		GameUi.showDialog(new StringBuffer(String.valueOf(Resources.getStrings().sendToTitle)).append(":").toString(), titles, cmds, 4);
	}

	static SendAction getOwner(FirstSendAction action) {
		return action.owner;
	}

}
