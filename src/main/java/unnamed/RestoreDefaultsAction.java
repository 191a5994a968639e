/*
 * Replaces the settings form's panels with fresh general and advanced panels from Flags, then sets
 * focus.
 */
package unnamed;

public class RestoreDefaultsAction implements Action {
    final SettingsForm form;

    RestoreDefaultsAction(SettingsForm form) {
        this.form = form;
    }

    public void run() {
        // Old panels are removed first so the new ones are not added alongside them.
        this.form.removePanels();
        this.form.addPanel(Flags.createGeneralPanel());
        this.form.addPanel(Flags.createAdvancedPanel());
        this.form.setFocus(13, -1);
    }
}
