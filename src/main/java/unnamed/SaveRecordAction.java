/*
 * Saves the dialog text: a zero time stores a new entry, and any other time updates the entry with
 * that time.
 */
package unnamed;

public class SaveRecordAction implements Action{

	private final long time;

	SaveRecordAction(long time) {
		this.time = time;
	}

	public void run() {
		// Null or whitespace-only text does nothing and leaves the dialog open.
		if ((GameUi.messageField.getText() != null) 
				&& (StringUtil.trim(GameUi.messageField.getText()).length() > 0)) {

			if (time == 0L) {
				AppController.getInstance().storeEntry(GameUi.messageField.getText(), null);
			} else {
				AppController.getInstance().updateTime(GameUi.messageField.getText(), time);
			}
			GameUi.updateTitle(GameUi.messageField.getText(), null);
			GameUi.closeMenu();
			GameUi.showMessage(Resources.getStrings().savedText);
		}
	}

}
