package unnamed;

public class SaveSettingsAction implements Action {

  final ConfirmSettingsAction outer;

  SaveSettingsAction(ConfirmSettingsAction confirmAction) {
    outer = confirmAction;
  }

  public void run() {
    GameUi.closeMenu();
    GameUi.showWaiting();
    // Selection 1 means "1" and any other selection means "0"; for example, a stored "1" with
    // selection 0 becomes "0" and is saved.
    if (ConfirmSettingsAction.getOuter(outer).optionGroup.getSelection() == 1) {
      if (!Statistics.values[19].equals("1")) {
        Statistics.values[19] = "1";
        Statistics.getInstance().save();
      }
    } else if (Statistics.values[19].equals("1")) {
      Statistics.values[19] = "0";
      Statistics.getInstance().save();
    }

    AppController.getInstance().applySettings((byte) 1);
    GameUi.online = false;
    GameUi.game.setState((short) 1);
    GameUi.reload();
    GameUi.hideWaiting();
  }
}
