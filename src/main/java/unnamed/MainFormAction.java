/*
 * Shows the owning form's about view when the about item is chosen.
 */
package unnamed;

public class MainFormAction implements Action{

	final MainMenuForm owner;

	MainFormAction(MainMenuForm owner) {
		this.owner = owner;
	}

	public void run() {
		owner.showAbout();
	}

}
