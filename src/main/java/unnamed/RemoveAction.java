/*
 * Asks the controller to remove the buddy by id within the conversation's session, then shows the
 * removed message.
 */
package unnamed;

public class RemoveAction implements Action{

	final GameScreen screen;
	RemoveAction(GameScreen screen){
		this.screen = screen;
	}
	
	@Override
	public void run() {
		AppController.getInstance().removeBuddy(screen.buddy.getId(), GameScreen.getConversation(screen).sessionId);
		GameUi.showMessage(Resources.getInstance().removedMessage);
		
	}

}
