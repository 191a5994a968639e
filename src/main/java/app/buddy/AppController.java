package app.buddy;

import unnamed.GameUi;

/**
 * The contact commands' name for the UI facade unnamed.GameUi: dialogs, closeMenu and the
 * selected contact (GameUi.selected) are inherited; the contact requests are aliases.
 */
public class AppController extends GameUi {
    /** The text line of the dialogs: the one GameUi input object. */
    public static final GameUi.Input inputDialog = inputField;
    /** Cancel button of the dialogs: closes the dialog (an Action of this package). */
    public static final Action cancelAction = AppState.cancelCommand;
    /** Action of AppState.getDefaultCommand(): no own action is known, so it just closes. */
    public static Action defaultAction = cancelAction;

    public static void addContact(String name) {
        openSettings(name);
    }

    public static void removeContact(String name) {
        openHome(name);
    }

    public static void openContact(String name) {
        openProfile(name);
    }
}
