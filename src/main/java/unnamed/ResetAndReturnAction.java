/*
 * Yes step of ServerMenuAction: unsubscribes from the current room's holder, stores two settings
 * and returns the controller to mode 0.
 */
package unnamed;

public class ResetAndReturnAction implements Action{

	final ServerMenuAction owner;

	ResetAndReturnAction(ServerMenuAction owner) {
		this.owner = owner;
	}

	public void run() {
		Roster.getInstance().unsubscribe(GameUi.currentRoom.holder.getName());

		GameUi.closeMenu();
		GameUi.clearStatus();
		GameUi.retryCount = 0;

		// save the current selected item
		boolean changed = false;
		// Record 18 becomes "1" when menu item 1 is selected, else "0"; changed is set only when
		// the value differs.
		if (ServerMenuAction.getOwner(owner).menu.getSelectedIndex() == 1) {
			if (!Storage.records[18].equals("1")) { 
				Storage.records[18] = "1";
				changed = true;
			}
		} else {
			if (Storage.records[18].equals("1")){
				Storage.records[18] = "0";
				changed = true;
			}
		}
		try {
			// Record 19 mirrors whether the presence status value is 1; a null presence leaves it
			// unchanged.
			if (GameUi.presence != null) {
				if (GameUi.presence.getStatus().getValue() == 1) {
					if (!Storage.records[19].equals("1")) {
						Storage.records[19] = "1"; 
						changed = true;
					}
				} else {
					if (Storage.records[19].equals("1")) {
						Storage.records[19] = "0"; 
						changed = true;
					}
				}
			}
		} catch (Throwable t) {
			// ignored
		}
		// Saves only when a record changed.
		if (changed) Storage.getInstance().save();

		// reset mode
		AppController.getInstance().setMode((byte) 0);
		GameUi.refreshMenu();
		GameUi.setBusy(true);
		GameUi.showPanel();
	}

}
