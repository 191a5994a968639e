package unnamed;

public class YahooListCommand implements Action {
	final MainMenuScreen owner;

	YahooListCommand(MainMenuScreen owner) {
		this.owner = owner;
	}

	public void run() {
		// GameUi.t() runs only when both u and y are null.
		if(GameUi.u == null && GameUi.y == null){
			GameUi.t();
		}else{
			GameUi.A.b("yahooList");

		}
	}
}
