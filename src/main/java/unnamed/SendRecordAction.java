/*
 * Sends the recorded bytes to the recipient typed in the shared input field, after switching to
 * the main screen with a loading indicator.
 */
package unnamed;

import com.mg.ola.me.main.OlaMEMIDlet;

public class SendRecordAction implements Action {
    final RecordForm form;

    SendRecordAction(RecordForm form) {
        this.form = form;
    }

    public void run() {
        // Blank input does nothing and keeps the dialog open.
        if (StringUtil.trim(GameUi.inputField.getText()) != null && StringUtil.trim(GameUi.inputField.getText()).length() > 0) {
            RecordForm.recipient = GameUi.inputField.getText();
            GameUi.closeDialog();
            RecordForm.sending = true;
            OlaMEMIDlet.display.setCurrent(GameUi.getMainScreen());
            GameUi.showLoading(true);
            // The repaint is requested before sendRecord, so the loading state is queued for
            // drawing before the send starts.
            GameUi.repaintScreen();
            AppController.getInstance().sendRecord(this.form.recordedData, false);
        }
    }
}
