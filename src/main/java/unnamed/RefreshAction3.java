package unnamed;

public class RefreshAction3 implements Action {
    final RecordForm form;

    RefreshAction3(RecordForm form) {
        this.form = form;
    }

    /**
     * Returns to the previous screen; nothing on the form is read.
     */
    public void run() {
        GameUi.goBack();
    }
}
