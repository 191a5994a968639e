/*
 * While GameUi.D is null, shows loading and asks the controller to open the account; otherwise
 * calls GameUi.a with null.
 */
package unnamed;

public class AccountSettingsCommand implements Action {
	final MainMenuScreen owner;

	AccountSettingsCommand(MainMenuScreen owner) {
		this.owner = owner;
	}

	public void run() {
		if(GameUi.D == null){
			GameUi.showLoading();
			AppController.getInstance().openAccount();
		}else{
			GameUi.a((ListEntry[])null);
		}
	}
}
