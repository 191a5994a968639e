/*
 * Leaves the recording form by going back, then showing GameUi screen 10.
 */
package unnamed;

public class RecordExitAction implements Action {
    final RecordForm form;

    RecordExitAction(RecordForm form) {
        this.form = form;
    }

    public void run() {
        GameUi.goBack();
        GameUi.showScreen((short) 10);
    }
}
