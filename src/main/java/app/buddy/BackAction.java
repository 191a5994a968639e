/*
 * Command whose run simply delegates to AppState.goBack and holds no state.
 */
package app.buddy;

public class BackAction implements Command2 {

    BackAction() {}

    public void run() {
        AppState.goBack();
    }
}
