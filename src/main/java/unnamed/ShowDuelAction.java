package unnamed;

public class ShowDuelAction implements Action {

  final MapScreen screen;

  ShowDuelAction(MapScreen mapscreen) {
    screen = mapscreen;
  }

  public void run() {
    Action aaction[] = {new SendDuelAction(this), GameUi.cancelAction};
    GameUi.showDialog(new StringBuffer(String.valueOf(Resources.get().duelPrompt)).append(" ").append(Session.opponentName).append(", ").append(Resources.get().stakeLabel).append(": ").append(GameUi.formatKen(GameUi.ownKen)).append(" Ken").append(" ").append(Resources.get().duelPromptEnd).toString(), new String[]{Resources.get().yesLabel, Resources.get().cancelLabel}, aaction, 4);
    // Runs after showDialog, so the text box is pre-filled with the default message for the dialog
    // now shown, and the user can send it unchanged.
    if (CharacterSelectScreen.defaultMessage != null) {
      GameUi.textBox.setText(CharacterSelectScreen.defaultMessage);
    }
  }
}
