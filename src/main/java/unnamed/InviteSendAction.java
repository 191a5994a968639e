/*
 * Sends an invite request to the buddy with the entered number, walking back through the confirm
 * and prompt actions to reach the screen.
 */
package unnamed;

public class InviteSendAction implements Action{

	final InviteConfirmAction parent;
	InviteSendAction(InviteConfirmAction parent){
		this.parent = parent;
	}
	
	public void run() {
		if (GameUi.numberField.getText()== null || GameUi.numberField.getText().length() == 0){
			/*
			 * Ignore silently
			 */
			return;
		}
		
		// Reached only with non-empty text; the dialog closes and progress shows before the
		// request, which receives the field text unparsed.
		GameUi.closeDialog();
		GameUi.showProgress(Resources.getInstance().sendingInvite);
		AppController.getInstance().sendRequest(InvitePromptAction.getScreen(InviteConfirmAction.getParent(parent))
				.buddy.getName(), GameUi.numberField.getText());
		
	}

}
