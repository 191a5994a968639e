/*
 * Invites the selected names through the platform, using the current user's id and the value 0. It
 * logs one entry per name, clears the selector and shows the main screen. A null selection shows a
 * message instead.
 */
package app.buddy;

public class SendNamesCommand implements Command2 {


    final MenuScreen owner;

    SendNamesCommand(MenuScreen owner) {
        this.owner = owner;
    }

    public void run() {
        String names[] = AppState.getSelectedNames();
        if (names != null) {
            AppState.showWaiting();
            Platform.getInstance().invite(AppState.client.account.userId, names, (short) 0);
            // Logs the names in reverse order, each as prefix, name and suffix, passing 6 and an
            // empty string.
            for (int i = names.length - 1; i >= 0; i--) {
                AppState.client.getLog().addEntry((new StringBuffer()).append(Strings.getInstance().invitePrefix).append(" ").append(names[i]).append(" ").append(Strings.getInstance().inviteSuffix).toString(), 6, "");
            }

            owner.panel.selector.clearSelection();
            AppState.showMain();
        } else {
            AppState.showMessage(Strings.getInstance().noNamesText);
        }
    }
}
