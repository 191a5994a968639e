package unnamed;

public class RenameConfirmAction implements Action {
	final RenameAction owner;

	RenameConfirmAction(RenameAction owner) {
		this.owner = owner;
	}

	/**
	 * Yes of the rename dialog: a name that is blank (or only the "#" put in by RenameAction) keeps
	 * the dialog open. Otherwise the save is renamed and the menu closes.
	 */
	public void run() {
		String text = GameUi.messageField.getText();
		if (text != null && StringUtil.trim(text).length() > 0 && !"#".equals(StringUtil.trim(text))) {
			AppController.getInstance().rename(RenameAction.getOwner(owner).name, text, (short) 0);
			GameUi.closeMenu();
		}
	}
}
