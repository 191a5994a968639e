/*
 * Opens the first shared entry over the current screen; an empty entries array throws.
 */
package unnamed;

public class SelectFirstAction implements Action {

	final GameScreen screen;
	SelectFirstAction(GameScreen screen){
		this.screen = screen;
	}
	
	public void run(){
		GameUi.open(Flags.entries[0], GameUi.getCurrent(), true);
	}

}
