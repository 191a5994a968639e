/*
 * Copies the read-receipts choice from the options screen into AppState.sendReadReceipts.
 */
package app.buddy;

public class ReadReceiptsOptionAction implements Action {
    final OptionsScreen owner;

    ReadReceiptsOptionAction(OptionsScreen owner) {
        this.owner = owner;
    }

    public void run() {
        // Index 0 turns receipts on and 1 turns them off; any other index leaves the setting as it
        // was.
        switch (OptionsScreen.sendReadReceiptsOption(owner).getSelectedIndex()) {
            case 0:
                AppState.sendReadReceipts = true;
                break;
            case 1:
                AppState.sendReadReceipts = false;
                break;
        }
    }
}
