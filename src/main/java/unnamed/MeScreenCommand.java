package unnamed;

public class MeScreenCommand implements Action {
	final MainMenuScreen owner;

	MeScreenCommand(MainMenuScreen owner) {
		this.owner = owner;
	}

	/**
	 * Creates GameUi.O on first use. Both branches then switch to meScreen.
	 */
	public void run() {
		if(GameUi.O == null){
			GameUi.a(GameUi.userName, true, (short) 1, null);
			GameUi.O.e(GameUi.aR, 0);
			GameUi.A.b("meScreen");
		}else{
			GameUi.A.b("meScreen");
		}
	}
}
