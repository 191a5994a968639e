/*
 * Holds the app's shared state in static fields, the menu commands built from AppContext labels,
 * and static helpers that forward dialogs, messages and screen changes to GameUi. Class loading
 * runs cinitclone, which sets defaults and builds four suffixed commands; four more are built
 * lazily by their getters. clears resets the fields declared before it and nulls all eight command
 * fields, so a later cinitclone or getter call rebuilds them with the labels current then. The
 * final members from cancelCommand on, including the stores and client, keep their objects through
 * clears.
 */
package app.buddy;

import java.util.Hashtable;
import java.util.Vector;

import javax.microedition.lcdui.Displayable;

import com.mg.ola.me.main.OlaMEMIDlet;
import unnamed.GameUi;

/**
 * Global application state and the shared menu commands.
 */
public class AppState {

    public static Screen mainScreen;
    public static BuddyGroup[] buddies;
    public static BuddyGroup[] groups;
    public static Screen secondaryScreen;
    public static String currentUser;
    public static String serverUrl;
    public static String[] menuLabels;
    public static String[] pendingLabels;
    public static String statusText;
    public static String errorText;
    public static String title;
    public static String[] hints;
    public static String prompt;
    public static String message;
    public static String header;
    public static String footer;
    public static String nickname;
    public static String greeting;
    public static String separator;
    public static String label;
    public static String tag;
    public static String version;
    public static String sessionToken;
    public static String accountId;
    public static String locale;
    public static String[] columnNames;
    public static String[] choices;
    public static String defaultChoice;
    public static long connectTime;
    public static long lastSyncTime;
    public static long lastPollTime;
    public static long lastMessageTime;
    public static long startTime;
    public static int retryCount;
    public static int pageIndex;
    public static int maxItems;
    public static int selectedIndex;
    public static int pollInterval;
    public static int unreadCount;
    public static int buddyCount;
    public static int groupCount;
    public static int sortMode;
    public static int listCapacity;
    public static int pollCount;
    public static boolean soundEnabled;
    public static boolean vibrateEnabled;
    public static boolean loggedIn;
    public static boolean connected;
    public static boolean autoConnect;
    public static boolean showOffline;
    public static boolean notifyNewMessage;
    public static boolean compactView;
    public static boolean showStatus;
    public static boolean confirmDelete;
    public static boolean debugLog;
    public static boolean rememberPassword;
    public static boolean showTimestamps;
    public static boolean autoScroll;
    public static boolean secureMode;
    public static boolean playStartup;
    public static boolean sendReadReceipts;
    public static boolean showAvatars;
    public static boolean keepAlive;
    public static byte[] iconBytes;
    public static byte[] profileData;
    public static byte[] avatarData;
    public static byte[] selectedBuddy;

    /**
     * Built lazily by the getters below; null means not built yet, or dropped by clears.
     */
    private static MenuItem primaryCommand;
    private static MenuItem secondaryCommand;
    private static MenuItem helpCommand;
    private static MenuItem defaultCommand;

    public static String suffix;
    public static MenuItem settingsCommand;
    public static MenuItem addBuddyCommand;
    public static MenuItem removeCommand;
    public static MenuItem blockCommand;

    static {
        // Java runs static initializers in text order, so this block runs before the initializers
        // further down (cancelCommand through client); cinitclone must not read those members,
        // which are still null here.
        Static.regClass(35);
        cinitclone();
    }

    /**
     * Sets only part of the state: fields it does not assign, such as menuLabels, errorText,
     * hints, the byte arrays and connectTime, keep whatever value they hold. Its booleans differ
     * from clears, e.g. soundEnabled, autoConnect and keepAlive become true here but false there.
     */
    public static void cinitclone() {
        mainScreen = null;
        buddies = null;
        groups = null;
        secondaryScreen = null;
        currentUser = null;
        serverUrl = null;
        statusText = null;
        title = null;
        prompt = null;
        message = null;
        header = null;
        footer = null;
        nickname = null;
        locale = null;
        columnNames = null;
        choices = null;
        defaultChoice = null;
        startTime = 0L;
        retryCount = 0;
        pageIndex = 0;
        maxItems = 0;
        selectedIndex = 0;
        pollInterval = 0;
        unreadCount = 0;
        buddyCount = 0;
        groupCount = 0;
        sortMode = 0;
        listCapacity = 0;
        pollCount = 0;
        soundEnabled = true;
        vibrateEnabled = true;
        loggedIn = false;
        connected = false;
        autoConnect = true;
        showOffline = false;
        notifyNewMessage = true;
        compactView = false;
        showStatus = false;
        confirmDelete = false;
        debugLog = false;
        rememberPassword = false;
        showTimestamps = true;
        autoScroll = true;
        secureMode = false;
        playStartup = true;
        sendReadReceipts = true;
        showAvatars = true;
        keepAlive = true;
        primaryCommand = null;
        secondaryCommand = null;
        helpCommand = null;
        defaultCommand = null;
        // Must be assigned before the four commands below, since each label is the AppContext
        // label with this suffix appended through a StringBuffer.
        suffix = " = KEN";
        // Each call makes fresh MenuItem and action objects, so references taken before a second
        // cinitclone call still point at the old ones.
        settingsCommand = new MenuItem(new StringBuffer(String.valueOf(AppContext.get().settingsLabel)).append(suffix).toString(), new SettingsAction());
        addBuddyCommand = new MenuItem(new StringBuffer(String.valueOf(AppContext.get().addBuddyLabel)).append(suffix).toString(), new AddBuddyAction());
        // removeCommand and blockCommand reuse primaryLabel and secondaryLabel; only the suffix
        // sets them apart from the lazily built primary and secondary commands, which carry the
        // same labels bare.
        removeCommand = new MenuItem(new StringBuffer(String.valueOf(AppContext.get().primaryLabel)).append(suffix).toString(), new RemoveAction());
        blockCommand = new MenuItem(new StringBuffer(String.valueOf(AppContext.get().secondaryLabel)).append(suffix).toString(), new BlockAction());
    }

    /**
     * Created on first call with the primaryLabel current then; later calls return that same
     * MenuItem, even if labels change, until clears sets the field back to null. The other three
     * getters follow the same pattern.
     */
    public static MenuItem getPrimaryCommand() {
        if (primaryCommand == null) {
            primaryCommand = new MenuItem(AppContext.get().primaryLabel, new PrimaryAction());
        }
        return primaryCommand;
    }

    public static MenuItem getSecondaryCommand() {
        if (secondaryCommand == null) {
            secondaryCommand = new MenuItem(AppContext.get().secondaryLabel, new SecondaryAction());
        }
        return secondaryCommand;
    }

    public static MenuItem getHelpCommand() {
        if (helpCommand == null) {
            helpCommand = new MenuItem(AppContext.get().helpLabel, new FaqAction());
        }
        return helpCommand;
    }

    public static MenuItem getDefaultCommand() {
        if (defaultCommand == null) {
            // Wraps the shared AppController.defaultAction instead of a new action object, unlike
            // the other getters.
            defaultCommand = new MenuItem(AppContext.get().defaultLabel, AppController.defaultAction);
        }
        return defaultCommand;
    }

    /**
     * Afterwards the lazy getters rebuild their commands on next use, but settingsCommand,
     * addBuddyCommand, removeCommand and blockCommand stay null until cinitclone runs again. The
     * page fields from inputBox onward are not reset here.
     */
    public static void clears() {
        mainScreen = null;
        buddies = null;
        groups = null;
        secondaryScreen = null;
        currentUser = null;
        serverUrl = null;
        menuLabels = null;
        pendingLabels = null;
        statusText = null;
        errorText = null;
        title = null;
        hints = null;
        prompt = null;
        message = null;
        header = null;
        footer = null;
        nickname = null;
        greeting = null;
        separator = null;
        label = null;
        tag = null;
        version = null;
        sessionToken = null;
        accountId = null;
        locale = null;
        columnNames = null;
        choices = null;
        defaultChoice = null;
        connectTime = 0;
        lastSyncTime = 0;
        lastPollTime = 0;
        lastMessageTime = 0;
        startTime = 0;
        retryCount = 0;
        pageIndex = 0;
        maxItems = 0;
        selectedIndex = 0;
        pollInterval = 0;
        unreadCount = 0;
        buddyCount = 0;
        groupCount = 0;
        sortMode = 0;
        listCapacity = 0;
        pollCount = 0;
        soundEnabled = false;
        vibrateEnabled = false;
        loggedIn = false;
        connected = false;
        autoConnect = false;
        showOffline = false;
        notifyNewMessage = false;
        compactView = false;
        showStatus = false;
        confirmDelete = false;
        debugLog = false;
        rememberPassword = false;
        showTimestamps = false;
        autoScroll = false;
        secureMode = false;
        playStartup = false;
        sendReadReceipts = false;
        showAvatars = false;
        keepAlive = false;
        iconBytes = null;
        profileData = null;
        avatarData = null;
        selectedBuddy = null;
        primaryCommand = null;
        secondaryCommand = null;
        helpCommand = null;
        defaultCommand = null;
        suffix = null;
        settingsCommand = null;
        addBuddyCommand = null;
        removeCommand = null;
        blockCommand = null;
    }

    /*
     * The members below serve the page, lobby and purchase commands. The dialogs, messages and
     * screens are those of the shared UI facade unnamed.GameUi.
     */

    /** Cancel button of AppState's dialogs: closes the dialog. */
    public static final Command2 cancelCommand = new Command2() {
        public void run() {
            closeDialog();
        }
    };
    /** The text line of the dialogs: the one GameUi input object (nameInput is the same). */
    public static final GameUi.Input textInput = GameUi.inputField;
    public static final GameUi.Input nameInput = GameUi.inputField;
    /** The full-screen text box of a page input, and the text last accepted from it. */
    public static Displayable inputBox;
    public static String enteredText;
    /** Page now shown and the one before it. */
    public static Page currentPage;
    public static Page previousPage;
    public static String vipId;
    public static String napAccount;
    /** The user a reset is for: the name typed in the reset dialog's line (ResetConfirmAction reads it). */
    public static final Buddy selectedUser = new Buddy(null) {
        // Reads the line on every call, so the name is whatever is typed at the moment getName is
        // called, not at construction.
        public String getName() {
            return nameInput.getText();
        }
    };
    public static final Choices priceOptions = new Choices();
    public static final Choices itemList = new Choices();
    public static final UserStore store = new UserStore();
    /**
     * Same object as store, so items and records saved through either name share one UserStore.
     */
    public static final UserStore itemStore = store;
    public static final Client client = new Client();

    public static void showDialog(String text, String[] labels, Command2[] actions, int type) {
        // Forwards every argument unchanged; showChoices also ends here, so both show the same
        // GameUi dialog.
        GameUi.showDialog(text, labels, actions, type);
    }

    public static void showChoices(String text, String[] labels, Command2[] actions, int type) {
        showDialog(text, labels, actions, type);
    }

    public static void closeDialog() {
        GameUi.closeDialog();
    }

    public static void dismiss() {
        closeDialog();
    }

    /** Closes the page's menu: the first step of every page action. */
    public static void closePage() {
        GameUi.closeMenu();
    }

    /** Closes a modal screen (SMS confirmation, text box) and returns to the one below. */
    public static void closeScreen() {
        GameUi.closeScreen();
    }

    public static void goBack() {
        GameUi.closeScreen();
    }

    /** Shows a server page in place of a page on screen (back: the screen below, which GameUi keeps). */
    public static void showPage(Page page, Displayable back) {
        // Shift before showing: previousPage takes the old currentPage, so calls with page A then
        // page B leave previousPage = A and currentPage = B.
        previousPage = currentPage;
        currentPage = page;
        // When a Page is already on screen it is popped first, so the new page replaces it instead
        // of stacking on top; any other screen stays beneath.
        if (GameUi.current instanceof Page) {
            GameUi.goBack();
        }
        GameUi.show(page);
    }

    public static void showPopup(Displayable popup) {
        // A null popup is ignored; otherwise it is set on the MIDlet's display directly, without
        // going through GameUi.
        if (popup != null) {
            OlaMEMIDlet.display.setCurrent(popup);
        }
    }

    public static void showMessage(String text) {
        GameUi.showMessage(text);
    }

    public static void showMessage(String text, int seconds) {
        GameUi.showTimedMessage(text, seconds);
    }

    public static void showMessage(String text, boolean a, boolean b) {
        GameUi.showMessage(text);
    }

    public static void showInfo(String text) {
        GameUi.showMessage(text);
    }

    public static void showNotice(String text, int seconds) {
        GameUi.showTimedMessage(text, seconds);
    }

    public static void showProgress(String text) {
        GameUi.showProgress(text);
    }

    public static void showWaiting() {
        GameUi.showWaiting();
    }

    public static void hideWaiting() {
        GameUi.hideWaiting();
    }

    /** Sends text by SMS to number; done runs when it was sent. */
    public static void showConfirm(String text, String number, unnamed.Action done) {
        GameUi.sendMessage(text, number, done);
    }

    public static void showMain() {
        GameUi.showHome();
    }

    public static void openMenu() {
        GameUi.showHome();
    }

    public static void openOptions() {
        GameUi.openSettings();
    }

    public static void showHelp() {
        GameUi.show(new HelpScreen());
    }

    public static void showScreen(String account) {
        GameUi.openProfile(account);
    }

    public static void updateView() {
        GameUi.refresh();
    }

    public static void leaveGame() {
        GameUi.exitScreen();
    }

    public static void prepareNewGame() {
        GameUi.resetBoard();
    }

    /** Clears the list that the answer of the next request fills again. */
    public static void resetList() {
        // Only buddies is cleared; groups and the counts keep their values.
        buddies = null;
    }

    public static void saveName(String name) {
        nickname = name;
    }

    /** Names chosen for an invite; null when none are. */
    public static String[] getSelectedNames() {
        // Returns the choices field itself, so callers share the same array.
        return choices;
    }

    public static UserStore getUserStore() {
        return store;
    }

    public static void exit() {
        // Ends the MIDlet through notifyDestroyed on its shared instance.
        OlaMEMIDlet.instance.notifyDestroyed();
    }

    /** A list of choices with the selected index. */
    public static class Choices {
        public String[] items;
        public int selectedIndex;

        /**
         * The short index widens to int and is stored as given, with no range check against items.
         */
        public void selectIndex(short index) {
            selectedIndex = index;
        }

        public void deselectIndex(short index) {
            // Clears the selection only when index is the selected one: with selectedIndex 3,
            // deselectIndex(2) leaves 3 and deselectIndex(3) sets -1.
            if (selectedIndex == index) {
                selectedIndex = -1;
            }
        }
    }

    /** Local store of user records by key (index and writer are the store itself) and of items. */
    public static class UserStore {
        /**
         * Hashtable throws NullPointerException on null keys or values, so save needs a non-null
         * id and find a non-null key.
         */
        private final Hashtable records = new Hashtable();
        private final Hashtable items = new Hashtable();

        public UserStore index() {
            return this;
        }

        public UserStore writer() {
            return this;
        }

        public Object find(String key) {
            return records.get(key);
        }

        public void save(Property property, boolean b) {
            // A record whose id is already present replaces the earlier one.
            records.put(property.getId(), property);
        }

        public Item findItem(String name, short index) {
            // Find-or-create: a missing name gets a new Item with quantity 0 that is stored, so
            // later calls with that name return the same object and its quantity changes persist.
            Item item = (Item) items.get(name);
            if (item == null) {
                item = new Item();
                items.put(name, item);
            }
            return item;
        }

        public void clear() {
            // Empties both tables; the UserStore object itself stays, so store and itemStore still
            // refer to it.
            records.clear();
            items.clear();
        }
    }

    /** A stored item's quantity. */
    public static class Item {
        public int quantity;
    }

    /** The logged-in client; its account and its log are the client itself. */
    public static class Client {
        /**
         * account and getLog both return this same Client, so code going through either reaches
         * userId and log directly.
         */
        public final Client account = this;
        public String userId;
        public final Vector log = new Vector();

        public Client getLog() {
            return this;
        }

        public void addEntry(String text, int type, String extra) {
            // Only text is appended to the log Vector, in call order.
            log.addElement(text);
        }
    }
}
