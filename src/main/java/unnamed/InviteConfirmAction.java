/*
 * Replaces the invite confirmation dialog with a number input dialog whose ok runs
 * InviteSendAction.
 */
package unnamed;

public class InviteConfirmAction implements Action{

	final InvitePromptAction parent;
	InviteConfirmAction(InvitePromptAction parent){
		this.parent = parent;
	}
	
	@Override
	public void run() {

		GameUi.closeDialog();
		GameUi.showInputDialog(Resources.getInstance().numberPrompt, 
				Resources.getInstance().ok, 
				new InviteSendAction(this), 
				4);

		// The constraint is applied to the shared number field after the input dialog has been
		// shown.
		GameUi.numberField.setConstraints(2);		
		
	}
	
	/**
	 * Gives InviteSendAction its path back to the prompt and, through it, the screen.
	 */
	static InvitePromptAction getParent(InviteConfirmAction action){
		return action.parent;
	}

}
