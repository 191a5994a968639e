package app.buddy;

import javax.microedition.lcdui.Displayable;

import unnamed.GameUi;

/**
 * The game/map side's name for the UI facade unnamed.GameUi: the statics are inherited, the
 * members named differently here are one-line aliases.
 */
public class Game extends GameUi {
    /** Screen shown before help. */
    public static unnamed.Layout lastScreen;
    /** Cancel button of the dialogs: closes the dialog (an Action of this package). */
    public static final Action cancelAction = AppState.cancelCommand;

    /** Closes the exit prompt. */
    public static void dismissPrompt() {
        closeDialog();
    }

    public static void hideLoading() {
        hideWaiting();
    }

    public static void showText(String text) {
        showMessage(text);
    }

    public static void showInfo(String text, String title) {
        showScreen(text, title);
    }

    public static void switchScreen(short id) {
        setState(id);
    }

    public static void openLogin(String user) {
        openInviteScreen(user);
    }

    public static void updateState() {
        refresh();
    }

    public static void refreshMain() {
        reload();
    }

    public static void applyChanges() {
        applySettings();
    }

    public static Displayable getCurrentView() {
        return currentScreen();
    }

    public static void openGroup(BuddyGroup group, Displayable from, boolean b) {
        openEntry(group, from, b);
    }

    public static void transferItem(Property item, String to, boolean chat) {
        offerTrade(item, to, chat);
    }
}
