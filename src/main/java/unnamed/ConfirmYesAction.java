/*
 * On confirmation, sends a request with the buddy's id and the conversation's session id, then
 * closes the dialog and the screen.
 */
package unnamed;

public class ConfirmYesAction  implements Action{

	final ConfirmAction parent;
	ConfirmYesAction(ConfirmAction parent){
		this.parent = parent;
	}
	
	@Override
	public void run() { 

		AppController.getInstance().sendRequest(ConfirmAction.getScreen(parent).buddy.getId(),
				GameScreen.getConversation(ConfirmAction.getScreen(parent)).sessionId);		
		GameUi.closeDialog();
		ConfirmAction.getScreen(parent).close();
		
	}

}
