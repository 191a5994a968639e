/*
 * Resets the alternate board, then clears its dirty flag.
 */
package unnamed;

public class ResetAltBoardAction implements Action {

	final SaveListScreen owner;

	ResetAltBoardAction(SaveListScreen owner) {
		this.owner = owner;
	}

	public void run() {
		GameUi.resetAltBoard();
        GameUi.altBoard.dirty = false;
	}
}
