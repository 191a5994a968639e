/*
 * Labels and activates the chat input, collapses the screen, then repaints so the change is drawn.
 */
package unnamed;

public class ShowPanelAction implements Action{

	final GameScreen screen;
	ShowPanelAction(GameScreen screen){
		this.screen = screen;
	}
	
	public void run() {		
		screen.input.setLabel(Labels.get(GameUi.inputLabel));
		screen.input.activate();
		screen.collapse();
		screen.repaint();
		
	}

}
