/*
 * Sets GameUi.onlineEnabled from the online choice, true only for index 0, then checks whether a
 * follow-up prompt is needed.
 */
package unnamed;

public class SetOnlineAction implements Action {
    final SettingsForm form;

    SetOnlineAction(SettingsForm form) {
        this.form = form;
    }

    public void run() {
        GameUi.onlineEnabled = SettingsForm.getOnlineChoice(this.form).getSelectedIndex() == 0;
        if (!GameUi.onlineEnabled && AppController.userName != null) {
            MenuHost.askDisconnect(); // offline while logged in: disconnect?
        }
    }
}
