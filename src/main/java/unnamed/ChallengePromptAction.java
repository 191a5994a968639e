/*
 * Opens a send/cancel dialog that asks to challenge the bound screen's buddy and shows the current
 * balance; send runs ChallengeConfirmAction and cancel runs the shared cancel action.
 */
package unnamed;

public class ChallengePromptAction implements Action {

		
	final GameScreen screen;
	ChallengePromptAction(GameScreen screen){
		this.screen = screen;
	}
	
	
	@Override
	public void run() {
		Action[] handlers = new Action[2];
		handlers[0] = new ChallengeConfirmAction(this);
		handlers[1] = GameUi.cancelAction;
		
		// The message is the prompt, " @", the buddy name, then the formatted balance and " Ken"
		// in parentheses; option index 0 (send) pairs with handler 0.
		GameUi.showDialog(new StringBuffer().append(Resources.getInstance().challengePrompt)
		.append(" @")
		.append(screen.buddy.getName())
		.append(" (")
		.append(GameUi.formatAmount(GameUi.kenBalance))
		.append(" Ken")
		.append(")").toString(), 
				new String[]{Resources.getInstance().send, Resources.getInstance().cancel}, 
				handlers, 
				17);
	}


	/**
	 * Lets ChallengeConfirmAction reach the screen whose buddy is challenged.
	 */
	static GameScreen getScreen(ChallengePromptAction action){
		return action.screen;
	}
}
