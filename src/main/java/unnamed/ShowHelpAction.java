/*
 * Shows the same settings notice that SetVolumeAction displays after a change.
 */
package unnamed;

public class ShowHelpAction implements Action {
    final SettingsForm form;

    ShowHelpAction(SettingsForm form) {
        this.form = form;
    }

    public void run() {
        GameUi.showMessage(Resources.getInstance().settingsNotice);
    }
}
