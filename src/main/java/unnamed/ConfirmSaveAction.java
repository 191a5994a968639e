/*
 * Saves the text typed in the shared input field as a record at RecordForm.savePath, then closes
 * the dialog and shows a saved message.
 */
package unnamed;

public class ConfirmSaveAction implements Action {
    final RecordForm form;

    ConfirmSaveAction(RecordForm form) {
        this.form = form;
    }

    public void run() {
        // Blank or whitespace-only input does nothing and leaves the dialog open; the text saved
        // is the untrimmed field text.
        if (StringUtil.trim(GameUi.inputField.getText()) != null && StringUtil.trim(GameUi.inputField.getText()).length() > 0) {
            AppController.getInstance().saveRecord(GameUi.inputField.getText(), RecordForm.savePath);
            GameUi.storeRecord(GameUi.inputField.getText(), RecordForm.savePath);
            GameUi.closeDialog();
            GameUi.showMessage(Resources.getInstance().savedMessage);
        }
    }
}
