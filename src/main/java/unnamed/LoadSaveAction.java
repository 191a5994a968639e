/*
 * Yes step of DeleteSaveAction: does nothing when the trimmed text field is empty, otherwise opens
 * the typed name.
 */
package unnamed;

public class LoadSaveAction implements Action{

	final DeleteSaveAction owner;

	LoadSaveAction(DeleteSaveAction owner) {
		this.owner = owner;
	}

	public void run() {
		if (StringUtil.trim(GameUi.messageField.getText()).length() > 0) {
			GameUi.closeMenu();
			GameUi.clearStatus();
			DeleteSaveAction.getOwner(owner).dirty = true;
			AppController.getInstance().openFile(GameUi.messageField.getText(), 0, false);
		}
	}

}
