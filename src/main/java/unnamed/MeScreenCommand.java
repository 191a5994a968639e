package unnamed;

public class MeScreenCommand implements Action {
	final MainMenuScreen owner;

	MeScreenCommand(MainMenuScreen owner) {
		this.owner = owner;
	}

	/**
	 * Creates GameUi.ownProfile on first use. Both branches then switch to meScreen.
	 */
	public void run() {
		if(GameUi.ownProfile == null){
			GameUi.createOwnProfile(GameUi.userName, true, (short) 1, null);
			GameUi.ownProfile.e(GameUi.aR, 0);
			GameUi.navigator.b("meScreen");
		}else{
			GameUi.navigator.b("meScreen");
		}
	}
}
