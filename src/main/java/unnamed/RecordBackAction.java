/*
 * Returns from the recording form to the previous screen through GameUi.goBack.
 */
package unnamed;

public class RecordBackAction implements Action {
    final RecordForm form;

    RecordBackAction(RecordForm form) {
        this.form = form;
    }

    public void run() {
        GameUi.goBack();
    }
}
