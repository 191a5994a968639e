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
    public static boolean hapticsEnabled;
    public static boolean notifyEnabled;

    /** Closes the dialog opened by showDialog. */
    public static void closeDialog() {
        closeMenu();
    }

    /** Closes the exit prompt. */
    public static void dismissPrompt() {
        GameUi.closeDialog();
    }

    public static void showLoading() {
        showWaiting();
    }

    public static void hideLoading() {
        hideWaiting();
    }

    public static void showText(String text) {
        showMessage(text);
    }

    public static void showInfo(String title, String text) {
        showScreen(title, text);
    }

    public static void goBack() {
        closeScreen();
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

    public static void restart() {
        showHome();
    }

    public static Displayable getCurrentView() {
        return currentScreen();
    }

    public static void openEntry(Entry entry, Displayable from, boolean b) {
        bind(entry, from, b);
    }

    public static void openGroup(BuddyGroup group, Displayable from, boolean b) {
        GameUi.openEntry(group, from, b);
    }

    public static void transferItem(Property item, String to, boolean b) {
        offerTrade(item, to, b);
    }
}
