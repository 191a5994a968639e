/*
 * Command that resets the list and sends Settings.optionValues at this index to the platform; the
 * index must be within that array.
 */
package app.buddy;

public class SendOptionAction implements Command2 {

    private final int index;

    SendOptionAction(int index) {
        this.index = index;
    }

    public void run() {
        AppState.resetList();
        Platform.get().sendOption(Settings.optionValues[this.index]);
    }
}
