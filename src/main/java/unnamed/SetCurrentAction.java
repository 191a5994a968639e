/*
 * For type-0 buddies only, opens character select and stores the buddy's id in that screen's
 * static field.
 */
package unnamed;

public class SetCurrentAction implements Action{

	final GameScreen screen;
	SetCurrentAction(GameScreen screen){
		this.screen = screen;
	}
	
	public void run() {
		
		if (screen.buddy.getType() == 0){
			GameUi.showCharacterSelect();
			CharacterSelectScreen.buddyId = screen.buddy.getId();
			
		}
		
	}

}
