package unnamed;

public class YahooListCommand implements Action {
	final MainMenuScreen owner;

	YahooListCommand(MainMenuScreen owner) {
		this.owner = owner;
	}

	public void run() {
		// GameUi.requestYahooList() runs only when both u and y are null.
		if(GameUi.u == null && GameUi.y == null){
			GameUi.requestYahooList();
		}else{
			GameUi.navigator.b("yahooList");

		}
	}
}
