/*
 * Run by the lock item; asks for confirmation under the confirm title and runs
 * ResetAndReturnAction on yes.
 */
package unnamed;

public class ServerMenuAction implements Action{

	final MainMenuForm owner;

	ServerMenuAction(MainMenuForm owner) {
		this.owner = owner;
	}

	public void run() {
		String[] titles = { Resources.getStrings().yesLabel, Resources.getStrings().noLabel };
		Action[] cmds = { new ResetAndReturnAction(this), GameUi.cancelAction };
		GameUi.showDialog(Resources.getStrings().confirmTitle, titles, cmds, 1);	
	}

	/**
	 * Lets that step read the form's menu selection.
	 */
	static MainMenuForm getOwner(ServerMenuAction action) {
		return action.owner;
	}

}
