/*
 * Opens the block-contact input dialog with a BlockConfirmCommand and the shared cancel action;
 * getScreen lets that confirm command reach this screen's menu.
 */
package unnamed;

public class BlockContactCommand implements Action {
	final MainMenuScreen owner;

	BlockContactCommand(MainMenuScreen owner) {
		this.owner = owner;
	}

	/**
	 * Opens input dialog type 3, which BlockConfirmCommand reads through GameUi.inputBox.
	 */
	public void run() {
		String[] labels = {Resources.getInstance().x, Resources.getInstance().y};
		Action[] actions = {new BlockConfirmCommand(this), GameUi.cancelAction};
		GameUi.showDialog(Resources.getInstance().v, labels, actions, 3);
	}

	static MainMenuScreen getScreen(BlockContactCommand command) {
		return command.owner;
	}
}
