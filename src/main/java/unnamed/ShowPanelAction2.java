/*
 * Calls GameUi.showPanel with true when run from the options form.
 */
package unnamed;

public class ShowPanelAction2 implements Action {
    final OptionsForm form;

    ShowPanelAction2(OptionsForm form) {
        this.form = form;
    }

    public void run() {
        GameUi.showPanel(true);
    }
}
