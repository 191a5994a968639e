/*
 * Shows an ok/cancel dialog asking to invite the bound screen's buddy; ok runs
 * InviteConfirmAction, which then asks for a number.
 */
package unnamed;

public class InvitePromptAction implements Action{

	final GameScreen screen;
	InvitePromptAction(GameScreen screen){
		this.screen = screen;
	}
	
	@Override
	public void run() {
		Action[] handlers = new Action[2];
		handlers[0] = new InviteConfirmAction(this);
		handlers[1] = GameUi.cancelAction;
		
		// The message is the invite prompt followed by " @" and the buddy name.
		GameUi.showDialog(new StringBuffer().append(Resources.getInstance().invitePrompt)
		.append(" @")
		.append(screen.buddy.getName()).toString(), 
				new String[]{Resources.getInstance().ok, Resources.getInstance().cancel}, 
				handlers, 
				1);
		
	}
		
	
	/**
	 * Used by InviteSendAction, through InviteConfirmAction.getParent, to reach the buddy.
	 */
	static GameScreen getScreen(InvitePromptAction action){
		return action.screen;
	}

}
