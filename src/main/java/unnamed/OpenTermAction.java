/*
 * Sets slot 20 of Statistics.values, saves the statistics, then returns to the home screen.
 */
package unnamed;

public class OpenTermAction implements Action {
    final TermScreen screen;

    OpenTermAction(TermScreen screen) {
        this.screen = screen;
    }

    public void run() {
        Statistics.values[20] = "1";
        // The value is set before save, so the saved state includes it.
        Statistics.getInstance().save();
        GameUi.showHome();
    }
}
