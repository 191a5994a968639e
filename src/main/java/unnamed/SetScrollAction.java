/*
 * Turns smooth scrolling on for choice index 0, which ScrollPanel.update reads each frame, then
 * shows a notice.
 */
package unnamed;

public class SetScrollAction implements Action {
    final SettingsForm form;

    SetScrollAction(SettingsForm form) {
        this.form = form;
    }

    public void run() {
        GameUi.smoothScroll = SettingsForm.getScrollChoice(this.form).getSelectedIndex() == 0;
        GameUi.showMessage(Resources.getInstance().scrollChangedMessage);
    }
}
