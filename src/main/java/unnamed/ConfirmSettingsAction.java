package unnamed;

public class ConfirmSettingsAction implements Action {

  final SettingsScreen outer;

  ConfirmSettingsAction(SettingsScreen settingsscreen) {
    outer = settingsscreen;
  }

  public void run() {
    String labels[] = {Resources.get().yesLabel, Resources.get().cancelLabel};
    Action aaction[] = {new SaveSettingsAction(this), GameUi.cancelAction};
    GameUi.showDialog(Resources.get().saveSettingsPrompt, labels, aaction, 1);
  }

  /**
   * Lets SaveSettingsAction reach the settings screen, whose option group selection decides the
   * stored value.
   */
  static SettingsScreen getOuter(ConfirmSettingsAction confirmAction) {
    return confirmAction.outer;
  }
}
