/*
 * Resets the board, then clears its dirty flag after the reset.
 */
package unnamed;

public class ResetBoardAction implements Action{

	final SaveListScreen owner;

	ResetBoardAction(SaveListScreen owner) {
		this.owner = owner;
	}

	public void run() {
		GameUi.resetBoard();
        GameUi.board.dirty = false;
	}

}
