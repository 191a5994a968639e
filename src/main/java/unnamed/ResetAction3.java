package unnamed;

public class ResetAction3 implements Action {
    final RecordForm form;

    ResetAction3(RecordForm form) {
        this.form = form;
    }

    public void run() {
        // Leaves this form first, then shows screen 10.
        GameUi.goBack();
        GameUi.showScreen((short) 10);
    }
}
