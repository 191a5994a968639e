/*
 * Shows an ok/cancel confirmation dialog; ok runs ConfirmYesAction, which reaches back through
 * getScreen to the bound screen and its buddy.
 */
package unnamed;

public class ConfirmAction implements Action {

	final  GameScreen screen;
	ConfirmAction(GameScreen screen){
		this.screen = screen;
	}
	
	@Override
	public void run() {
		String[] opt = new String[2];
		opt[0] = Resources.getInstance().ok;
		opt[1] = Resources.getInstance().cancel;
		
		// Handlers are matched by position with opt, so index 0 pairs with ok and 1 with cancel.
		Action[] handlers = new Action[2];
		handlers[0] = new ConfirmYesAction(this);
		handlers[1] = GameUi.cancelAction;
		
		GameUi.showDialog(Resources.getInstance().confirmQuestion, opt, handlers, 1);
		
	}
	
	static GameScreen getScreen(ConfirmAction action){
		return action.screen;
	}

}
