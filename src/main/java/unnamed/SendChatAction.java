/*
 * Sends the input text to the conversation partner, or to the buddy's room, echoes it into the
 * conversation, then clears the input and updates the view; afterwards any popup is hidden.
 */
package unnamed;

public class SendChatAction implements Action{

	final GameScreen screen;
	SendChatAction(GameScreen screen){
		this.screen = screen;
	}
	
	public void run() {
		// Editing is switched off first, even when the text is empty and nothing is sent.
		screen.input.editing= false;
		if (screen.input.getText()!= null && screen.input.getText().length() > 0){
			// One-element recipient array holding the partner's name, used only by sendToUsers.
			final String[] ids = new String[1];
			ids[0] = GameScreen.getConversation(screen).partner.getName();
			
			// A roomId of zero takes the partner paths; any other value sends the text to that
			// room.
			if (screen.buddy.roomId == 0) {
				// type 11 partners are addressed by their number
				if(GameScreen.getConversation(screen).partner.getType() == 11){
					// The partner's number string must parse as a long; otherwise
					// NumberFormatException is thrown before anything is sent or echoed.
					AppController.getInstance().sendToNumber(Long.parseLong(GameScreen.getConversation(screen).partner.number), 
							screen.input.getText(), 
							(short) 0);
					
					GameScreen.getConversation(screen).addMessage(screen.input.getText(), 2, GameUi.nickname);
					
				}else{					
					// Other partner types pass their type along and are echoed with 0, while
					// number and room sends are echoed with 2.
					AppController.getInstance().sendToUsers(ids, screen.input.getText(), GameScreen.getConversation(screen).partner.getType());
					
					GameScreen.getConversation(screen).addMessage(screen.input.getText(), 0, GameUi.nickname);
				}
				
			} else {				
				// Room messages are echoed before sending, the reverse of the direct paths.
				GameScreen.getConversation(screen).addMessage(screen.input.getText(), 2, GameUi.nickname);
				
				AppController.getInstance().sendToRoom(screen.buddy.roomId, 
									screen.input.getText(), 
									(short) 0);
			}			
			screen.input.clear();
			screen.input.setVisible(true);
			
			GameScreen.getConversation(screen).update();
			
		}
		
		// Runs whether or not any text was sent.
		if (screen.popup != null) {
			screen.popup.setVisible(false);
			screen.input.setVisible(true);
		}		
		
	}

}
