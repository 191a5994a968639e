/*
 * Run by the user item; asks GameUi to refresh its list.
 */
package unnamed;

public class RefreshAction2 implements Action{

	final MainMenuForm owner;

	RefreshAction2(MainMenuForm owner) {
		this.owner = owner;
	}

	public void run() {
		GameUi.refreshList();
	}

}
