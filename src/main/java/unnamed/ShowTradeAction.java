package unnamed;

public class ShowTradeAction implements Action {

  ShowTradeAction() {
  }

  public void run() {
    // Without a selected item, only a message is shown; otherwise the trade is confirmed first.
    if (GameUi.game.player.getSelectedItem() == null) {
     GameUi.showMessage(Resources.get().noItemMessage);
    } else {
      Action aaction[] = new Action[2];
      aaction[0] = new ConfirmTradeAction(this);
      aaction[1] = GameUi.cancelAction;
      GameUi.showDialog(Resources.get().tradePrompt, new String[]{Resources.get().okLabel, Resources.get().cancelLabel}, aaction, 10);
    }
  }
}
