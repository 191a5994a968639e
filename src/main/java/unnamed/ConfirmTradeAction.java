package unnamed;

public class ConfirmTradeAction implements Action {

  final ShowTradeAction outer;

  ConfirmTradeAction(ShowTradeAction showtradeaction) {
    outer = showtradeaction;
  }

  public void run() {
    GameUi.closeMenu();
    GameUi.showProgress(Resources.get().sendingMessage);
    // Reads the buddy list entry at the selected index, so the list must have a valid selection
    // when this runs.
    BuddyEntry buddyentry = (BuddyEntry) GameUi.buddyList.entries[GameUi.buddyList.selected];
    if (!Flags.chatMode) {
      GameUi.offerTrade(buddyentry, Session.targetName, false);
    } else {
      GameUi.offerTrade(buddyentry, Session.targetName, true);
    }
  }
}
