/*
 * Clears the shared list stored under the key olaList, then updates the lists.
 */
package unnamed;

public class ClearListAction implements Action {

	final GameScreen screen;
	ClearListAction(GameScreen screen){
		this.screen = screen;
	}
	
	@Override
	public void run() {
		GameUi.lists.clear("olaList");
		GameUi.updateLists();
		
	}

}
