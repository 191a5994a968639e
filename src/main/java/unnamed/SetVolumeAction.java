/*
 * Passes the selected volume index straight to Resources.setVolume, then shows the settings
 * notice.
 */
package unnamed;

public class SetVolumeAction implements Action {
    final SettingsForm form;

    SetVolumeAction(SettingsForm form) {
        this.form = form;
    }

    public void run() {
        Resources.getInstance().setVolume(SettingsForm.getVolumeChoice(this.form).getSelectedIndex());
        GameUi.showMessage(Resources.getInstance().settingsNotice);
    }
}
