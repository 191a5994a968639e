/*
 * Handles the send option of the challenge dialog: checks both input fields, closes the dialog,
 * sends a challenge to the prompting screen's buddy with the entered text and amount, then
 * refreshes.
 */
package unnamed;

public class ChallengeConfirmAction implements Action {

	final ChallengePromptAction parent;
	ChallengeConfirmAction(ChallengePromptAction parent){
		this.parent = parent;
	}
	
	@Override
	public void run() {
		// The dialog stays open when either field is null or empty or the amount is zero or
		// negative; non-numeric amount text makes parseInt throw.
		if (GameUi.numberField.getText()== null || GameUi.numberField.getText().length() == 0 
				|| GameUi.textField.getText() == null 
				|| GameUi.textField.getText().length() == 0 
				|| Integer.parseInt(GameUi.numberField.getText()) <= 0){
			/*
			 * Ignore silently
			 */
			return;
		}
		GameUi.closeDialog();
		AppController.getInstance().challenge(ChallengePromptAction.getScreen(parent).buddy.getName(), 
					  GameUi.textField.getText(),
					  Long.parseLong(GameUi.numberField.getText()));
		GameUi.refresh();
		
	}
	

}
