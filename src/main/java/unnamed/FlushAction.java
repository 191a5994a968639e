/*
 * Flushes the conversation that belongs to the bound screen.
 */
package unnamed;

public class FlushAction implements Action{

	final GameScreen screen;
	FlushAction(GameScreen screen){
		this.screen = screen;
	}
	
	public void run() {		
		GameScreen.getConversation(screen).flush();		
	}

}
