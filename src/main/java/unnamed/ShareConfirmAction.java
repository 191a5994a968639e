package unnamed;

public class ShareConfirmAction implements Action {
	final ShareListAction owner;

	ShareConfirmAction(ShareListAction owner) {
		this.owner = owner;
	}

	/**
	 * Yes of the share dialog: a blank recipient (or only the "#") keeps the dialog open. Otherwise
	 * the share goes out by SMS to 8031 and ShareResultAction reports it.
	 */
	public void run() {
		String text = GameUi.messageField.getText();
		if (text != null && StringUtil.trim(text).length() > 0 && !"#".equals(StringUtil.trim(text))) {
			GameUi.hideDialog();
			GameUi.clearStatus();
			GameUi.sendMessage("SHARE " + owner.owner.name + " " + text, String.valueOf(8031), new ShareResultAction(this));
		}
	}
}
