package unnamed;

public class BlockConfirmCommand implements Action {
	final BlockContactCommand owner;

	BlockConfirmCommand(BlockContactCommand owner) {
		this.owner = owner;
	}

	/**
	 * The emptiness check runs on StringUtil.trim of the input. The lookup and the request both use
	 * the raw input lower-cased. An existing entry shows aV.
	 */
	public void run() {
		if (StringUtil.trim(GameUi.inputBox.getText()) != null && StringUtil.trim(GameUi.inputBox.getText()).length() > 0) {
			if (BlockContactCommand.getScreen(owner).menu.isBlocked(GameUi.inputBox.getText().toLowerCase())) {
				GameUi.showTimedMessage(Resources.getInstance().aV, 5);
			} else {
				AppController.getInstance().block(GameUi.inputBox.getText().toLowerCase(), GameUi.an.c(), (short) 0);
				GameUi.closeDialog();
				GameUi.showProgress(Resources.getInstance().al);
			}
		} else {
			GameUi.showTimedMessage(Resources.getInstance().aH, 5);
		}
	}
}
