/*
 * Sends the fixed greeting "Ola!!!" to the partner or room, using the same routing as a chat
 * message, and echoes it into the conversation as from "me".
 */
package unnamed;

public class SendGreetingAction implements Action{
	
	final GameScreen screen;
	SendGreetingAction(GameScreen screen){
		this.screen = screen;
	}
	
	public void run() {
		final String[] ids = new String[1];
		ids[0] = GameScreen.getConversation(screen).partner.getName();
		
		// Unlike chat sends, every path here echoes with 0 and "me" rather than the nickname.
		if (screen.buddy.roomId == 0) {
			// type 11 partners are addressed by their number
			if(GameScreen.getConversation(screen).partner.getType() == 11){
				// The partner's number must parse as a long, or the greeting is neither sent nor
				// echoed.
				AppController.getInstance().sendToNumber(Long.parseLong(GameScreen.getConversation(screen).partner.number), 
						"Ola!!!", 
						(short) 0);
			}else {
				AppController.getInstance().sendToUsers(ids, 
						"Ola!!!", 
						GameScreen.getConversation(screen).partner.getType());
			}
			
			GameScreen.getConversation(screen).addMessage("Ola!!!", 0, "me");
			
		} else {			
			GameScreen.getConversation(screen).addMessage("Ola!!!", 0, "me");
			AppController.getInstance().sendToRoom(screen.buddy.roomId, 
					"Ola!!!", 
					(short) 0);
		}	    			
		
		// Any typed input is cleared even though it was not sent, and the conversation is then
		// updated.
		screen.input.clear();
		GameScreen.getConversation(screen).update();
		
	}

}
