package unnamed;

import java.util.Vector;
import javax.microedition.io.Connector;
import javax.microedition.lcdui.Canvas;
import javax.microedition.lcdui.Display;
import javax.microedition.lcdui.Displayable;
import javax.microedition.lcdui.Font;
import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;
import javax.microedition.rms.RecordStore;
import javax.wireless.messaging.MessageConnection;
import javax.wireless.messaging.TextMessage;

import com.mg.ola.me.main.OlaMEMIDlet;

/**
 * The UI facade: the one host Canvas and its current screen, the dialog/message/busy overlay,
 * navigation between screens and the shared UI state. Short names (a, b, c, ap, ...)
 * are one-line aliases of the descriptive ones.
 */
public class GameUi {

    // ---- screen host ----

    /** The current screen (null before the first show). */
    public static Layout current;
    /** Screen size, set by the host (and the splash). W is the same as screenHeight. */
    public static int screenWidth = 240, screenHeight = 320, W = 320;
    /** The screen to return to, and the last main menu shown. */
    public static Layout returnTo, mainMenu;

    private static Host host;
    private static final Vector history = new Vector();
    private static final Object LOCK = new Object();

    /**
     * The one Canvas: runs a 50 ms frame thread (current.step() and repaint), paints the current
     * screen and then the overlay, and gives keys to an open message or dialog first.
     */
    public static class Host extends Canvas implements Runnable {
        Host() {
            setFullScreenMode(true);
            setScreenSize(getWidth(), getHeight());
        }

        public void run() {
            while (host == this) {
                synchronized (LOCK) {
                    try {
                        if (msgUntil > 0 && System.currentTimeMillis() > msgUntil) {
                            message = null;
                            msgUntil = 0;
                        }
                        frame++;
                        if (current != null) current.step();
                    } catch (Throwable t) {
                    }
                }
                repaint();
                try {
                    Thread.sleep(50);
                } catch (InterruptedException e) {
                }
            }
        }

        protected void sizeChanged(int w, int h) {
            synchronized (LOCK) {
                setScreenSize(w, h);
                if (current != null) current.attach(w, h);
            }
        }

        protected void paint(Graphics g) {
            synchronized (LOCK) {
                try {
                    if (current != null) {
                        current.paintScreen(g);
                    } else {
                        g.setColor(0xffffff);
                        g.fillRect(0, 0, getWidth(), getHeight());
                    }
                    g.translate(-g.getTranslateX(), -g.getTranslateY());
                    g.setClip(0, 0, getWidth(), getHeight());
                    paintOverlay(g);
                } catch (Throwable t) {
                }
            }
        }

        protected void keyPressed(int k) {
            synchronized (LOCK) {
                try {
                    if (!overlayKey(k) && current != null) current.keyDown(k);
                } catch (Throwable t) {
                    // a failing action must not end the key events
                }
            }
            repaint();
        }

        protected void keyRepeated(int k) {
            synchronized (LOCK) {
                if (message == null && dlgText == null && current != null) current.keyRepeat(k);
            }
            repaint();
        }

        protected void pointerPressed(int x, int y) {
            synchronized (LOCK) {
                try {
                    if (!overlayPointer(x, y) && current != null) current.pointerDown(x, y);
                } catch (Throwable t) {
                }
            }
            repaint();
        }
    }

    private static void setScreenSize(int w, int h) {
        screenWidth = w;
        screenHeight = W = h;
    }

    /** The host Canvas (created on first use). c(), getCurrent() and currentScreen() are aliases. */
    public static Host getMainScreen() {
        if (host == null) {
            host = new Host();
            new Thread(host).start();
            if (eggImage == null) eggImage = loadImage("egg");
            if (eggImage == null) eggImage = Image.createImage(131, 30);
            try {
                Statistics.getInstance();
                counter = Integer.parseInt(Statistics.values[Statistics.COUNTER]);
            } catch (Throwable t) {
            }
        }
        return host;
    }
    public static Host getCurrent() { return getMainScreen(); }
    public static Host currentScreen() { return getMainScreen(); }
    /** Passed as the "return to" argument of openItem; the history depth. */
    public static int getSelectedIndex() { return history.size(); }

    /** Makes the screen current (the one before is hidden and goes on the back history) and shows the host. */
    public static void show(Layout screen) {
        setScreen(screen, true);
    }

    private static void setScreen(Layout screen, boolean push) {
        Host h = getMainScreen();
        synchronized (LOCK) {
            dlgText = null;
            busyUntil = 0;
            if (current != null && current != screen) {
                current.onHide();
                if (push) history.addElement(current);
                if (history.size() > 10) history.removeElementAt(0);
            }
            current = screen;
            screen.attach(screenWidth, screenHeight);
        }
        Display d = OlaMEMIDlet.display != null ? OlaMEMIDlet.display : Display.getDisplay(OlaMEMIDlet.instance);
        if (d.getCurrent() != h) d.setCurrent(h);
        h.repaint();
    }

    /** Back to the previous screen; the home screen when there is none. */
    public static void goBack() {
        if (history.isEmpty()) {
            showHome();
        } else {
            Layout l = (Layout) history.lastElement();
            history.removeElementAt(history.size() - 1);
            setScreen(l, false);
        }
    }
    public static void returnToPrevious() { goBack(); }
    public static void closeScreen() { goBack(); }
    public static void exitScreen() { goBack(); }

    /** Repaints the host now. */
    public static void repaintScreen() {
        if (host != null) host.repaint();
    }
    public static void refresh() { repaintScreen(); }
    public static void refreshView() { repaintScreen(); }
    /** Reloads the buddy list from the server (its reply shows it). */
    public static void refreshList() { loadBuddies(); }
    public static void refreshMenu() { repaintScreen(); }
    public static void updateMenu() { loadBuddies(); }
    public static void updateLists() { repaintScreen(); }
    public static void applySettings() { repaintScreen(); }
    public static void reload() { repaintScreen(); }
    public static void showPanel() { repaintScreen(); }
    public static void showPanel(boolean b) { repaintScreen(); }

    // ---- screens ----

    /** The main menu, with an empty back history. */
    public static void showHome() {
        history.removeAllElements();
        mainMenu = new MainMenuForm();
        setScreen(mainMenu, false);
    }

    /** Shows the first screen again (terms or home). */
    public static void restart() {
        history.removeAllElements();
        OlaMEMIDlet.launch();
    }

    /**
     * The login screen: the home screen with a dialog of two lines, user name and password; OK logs
     * in, Register opens the form, Cancel leaves the home screen offline (its Connect item logs in again).
     */
    public static void showLogin() {
        showHome();
        Resources r = Resources.get();
        showDialog(r.loginTitle, new String[] {r.ok, r.registerLabel, r.cancel},
                new Action[] {new LoginAction(false), new LoginAction(true), cancelAction}, 17);
    }

    /** The messages with this user (the server's mail of the user). */
    public static void openHistory(String who) {
        setLoading(true);
        AppController.getInstance().request(who, (short) 0);
    }

    /** The settings form. */
    public static void openSettings() {
        show(new SettingsForm());
    }
    /** Adds this user as a contact (the contact menus' "= KEN" items; app.buddy's addContact). */
    public static void openSettings(String who) { AppController.getInstance().addContact(who, (short) 0); }

    /** The profile/photo viewer titled with the user name, as a profile (MapScreen mode 2). */
    public static void openProfile(String who) {
        openProfile(who, 2);
    }

    /** The viewer in a MapScreen mode: 0 a contact's received item (his mailbox), 1 a user found by a search, 2 a profile; the user's pictures are asked for. */
    public static void openProfile(String who, int mode) {
        MapScreen.setMode(mode);
        Session.targetName = Session.opponentName = MapScreen.inviteName = MapScreen.playerName = who;
        show(new MapScreen(who == null ? "" : who));
        if (who != null) AppController.getInstance().send(new Packet(ViewReplies.PICTURES).add(who));
    }

    /** The character select screen (its groups come from the server). */
    public static void showCharacterSelect() {
        show(new CharacterSelectScreen(Menu.groupContacts()));
    }

    /** The own characters (one team, status -8 = active), as the server lists them. */
    public static void showCharacters(Contact[] chars) {
        show(new CharacterListScreen(chars));
    }

    /** Creates the own profile (MeScreenCommand puts it on its first photo page); navigator.b("meScreen") shows it. */
    public static void createOwnProfile(String userId, boolean own, short kind, Object data) {
        ownProfile = new Profile();
    }

    /** The user's home page (from the server): the own one, or another user's (request 48). */
    public static void openHome(String who) {
        setLoading(true);
        if (who == null || who.equals(userName)) {
            NetClient.getInstance().openHome();
        } else {
            AppController.getInstance().send(new Packet(48).add(who));
        }
    }

    /** Opens an address in the phone's browser. */
    public static void openUrl(Object from, String url) {
        try {
            OlaMEMIDlet.instance.platformRequest(url);
        } catch (Throwable t) {
            showMessage(url);
        }
    }

    /** A screen titled title: the text in a message box, or with no text the voice mail form (the viewer's Mail; back returns to the screen below it). */
    public static void showScreen(Object text, String title) {
        if (text == null) {
            if (current != null) history.addElement(current);
            RecordForm f = new RecordForm(true);
            f.setTitle(title);
            OlaMEMIDlet.display.setCurrent(f);
        } else {
            showMessage(title + "\n" + text);
        }
    }

    /** Screens the app does not have: a short notice instead. */
    private static void unavailable() {
        showTimedMessage("Not available.", 2);
    }
    /** Screens by id: 13 the egg game; the others are UI states (setState, as app.buddy's Game.switchScreen), shown on the screen already current. */
    public static void showScreen(short id) {
        if (id == 13) {
            show(new TreasureGridScreen());
        } else {
            setState(id);
        }
    }
    /** The own items (the inventory the server sent: buddyList, which the give action also reads). */
    public static void showInventory() {
        StringBuffer b = new StringBuffer(Resources.get().inventoryText).append(':');
        for (int i = 0; buddyList.entries != null && i < buddyList.entries.length; i++) {
            if (buddyList.entries[i] instanceof BuddyEntry) b.append('\n').append(((BuddyEntry) buddyList.entries[i]).getName());
        }
        showMessage(b.toString());
    }
    /** The level list (the server's second entry list): a BindScreen whose rows open their entry's page. */
    public static void showLevelList() {
        String[] labels = new String[Flags.saves.length];
        for (int i = 0; i < labels.length; i++) labels[i] = Flags.saves[i].title;
        OlaMEMIDlet.display.setCurrent(new BindScreen(Flags.savesLabel == null ? Resources.get().ez : Flags.savesLabel, labels, Flags.saves));
    }
    /** The invite screen (the viewer's Invite when invites are not sent by SMS): the game lobby on the own buddy list. */
    public static void openInviteScreen(Object o) { app.buddy.MenuScreen.showBuddies(); }
    public static void a(ListEntry[] entries) { unavailable(); }
    /** Asks the server for the Yahoo (messenger) list. */
    public static void requestYahooList() {
        showWaiting();
        new SendCommandAction(AppController.getInstance(), "yahoo").run();
    }
    /** Opens a playable/list entry of the server's lists: its page (other bindings: not available). */
    public static void open(Object entry, Object returnTo, boolean b) {
        String game = entry instanceof Flags.Entry ? ((Flags.Entry) entry).id : "";
        if (game.equals("daptrung")) { // the egg game (its help page and chat room carry the same id)
            showScreen((short) 13);
        } else if (game.equals("characters")) { // the character game: the own characters (GameReplies shows them)
            setLoading(true);
            AppController.getInstance().send(new Packet(GameReplies.CHARACTERS));
        } else if (entry instanceof Flags.Entry || entry instanceof ListEntry) {
            setLoading(true);
            NetClient.getInstance().openPage(entry instanceof ListEntry ? ((ListEntry) entry).getKey() : ((Flags.Entry) entry).id);
        } else {
            unavailable();
        }
    }
    public static void openItem(Object entry, int returnTo, boolean b) { open(entry, null, b); }
    public static void openEntry(Object entry, Object returnTo, boolean b) { open(entry, returnTo, b); }
    public static void bind(Object entry, Object returnTo, boolean b) { open(entry, returnTo, b); }

    /** Photo pages of the viewer: * and # step through them. */
    public static void previousPage() { page(-1); }
    public static void nextPage() { page(1); }
    private static void page(int d) {
        if (pages != null && pageIndex + d >= 0 && pageIndex + d < pages.length) {
            pageIndex += d;
            Session.mapImage = pages[pageIndex];
        }
        repaintScreen();
    }

    // ---- dialog, message and busy overlay ----

    /** A dialog text line: digits type (multi-tap letters unless numeric), * deletes, # toggles 123. */
    public static class Input {
        private static final String[] KEYS = {" 0", ".,?!@-_/:1", "abc2", "def3", "ghi4", "jkl5", "mno6", "pqrs7", "tuv8", "wxyz9"};
        private final StringBuffer text = new StringBuffer();
        private int max = 140, constraints, lastKey = -1, tap;
        private long lastTime;
        private boolean digits;
        /** Wrap long text (drawn as one line here). */
        public boolean wrap;

        public String getText() { return text.toString(); }

        public void setText(String s) {
            text.setLength(0);
            if (s != null) text.append(s);
            if (text.length() > max) text.setLength(max);
        }
        public void appendText(String s) { setText(getText() + s); }

        public void setMaxLength(int n) {
            max = n;
            setText(getText());
        }
        public void setMaxSize(int n) { setMaxLength(n); }

        /** 2 = numeric (TextField.NUMERIC). */
        public void setConstraints(int c) { constraints = c; }

        void reset() {
            setText(null);
            max = 140;
            constraints = 0;
            digits = false;
            wrap = false;
            lastKey = -1;
        }

        /** A key typed into the line (other keys are ignored). */
        void key(int k) {
            long now = System.currentTimeMillis();
            if (k == 42 || k == -8 || k == 8) {
                if (text.length() > 0) text.setLength(text.length() - 1);
                k = -1;
            } else if (k == 35) {
                digits = !digits;
                k = -1;
            } else if (k >= 48 && k <= 57 && !digits && constraints != 2) {
                String s = KEYS[k - 48];
                if (k == lastKey && now - lastTime < 1000 && text.length() > 0) {
                    tap = (tap + 1) % s.length();
                    text.setCharAt(text.length() - 1, s.charAt(tap));
                } else if (text.length() < max) {
                    tap = 0;
                    text.append(s.charAt(0));
                }
            } else if (k >= 32 && (constraints != 2 || (k >= 48 && k <= 57))) {
                if (text.length() < max) text.append((char) k);
            }
            lastKey = k;
            lastTime = now;
        }
    }

    /** The dialog text line of types 3/4 and the first of 8/17 (all these names are one field). */
    public static final Input inputBox = new Input(), inputField = inputBox, textBox = inputBox,
            messageField = inputBox, numberField = inputBox;
    /** Second line (type 8: new password; type 17: the message, shown first). */
    public static final Input textField = new Input();
    /** Third line of type 8 (repeat password). */
    public static final Input passwordRepeatField = new Input();

    private static String dlgText, message, busyText;
    private static String[] dlgLabels;
    private static Action[] dlgActions;
    private static Input[] dlgInputs;
    private static int dlgButton, dlgField, dlgType, frame;
    private static long msgUntil;
    private static long busyUntil;
    private static int btnTop, inTop, boxLeft, boxWidth, lineH;

    /**
     * Modal dialog: text, input lines by type (3/4: one, 17: two, 8: three, others none; 10: the
     * inventory to choose from with up/down) and buttons; button i runs actions[i] (a null action just closes).
     */
    public static void showDialog(String text, String[] labels, Action[] actions, int type) {
        inputBox.reset();
        textField.reset();
        passwordRepeatField.reset();
        if (pendingInput != null) {
            inputBox.setText(pendingInput);
            pendingInput = null;
        }
        dlgInputs = type == 8 ? new Input[] {inputBox, textField, passwordRepeatField} : type == 17 ? new Input[] {textField, numberField}
                : type == 3 || type == 4 ? new Input[] {inputBox} : new Input[0];
        dlgLabels = labels == null ? new String[0] : labels;
        dlgActions = actions;
        dlgButton = dlgField = 0;
        dlgType = type;
        dlgText = text == null ? "" : text;
        busyUntil = 0;
        repaintScreen();
    }
    public static void showChoiceDialog(String text, String[] labels, Action[] actions, int type) { showDialog(text, labels, actions, type); }

    /** One-button dialog. */
    public static void showButtonDialog(String text, String label, Action action, int type) {
        showDialog(text, new String[] {label}, new Action[] {action}, type);
    }
    public static void showInputDialog(String text, String label, Action action, int type) { showButtonDialog(text, label, action, type); }

    /** Closes the dialog (not the message). */
    public static void closeDialog() {
        dlgText = null;
        repaintScreen();
    }
    public static void closeMenu() { closeDialog(); }
    public static void closeMenus() { closeDialog(); }

    /** Closes the dialog and the busy indicator. */
    public static void hideDialog() {
        busyUntil = 0;
        closeDialog();
    }

    /** Closes messages and the busy indicator. */
    public static void clearStatus() {
        message = null;
        hideWaiting();
    }
    public static void clearPopups() { clearStatus(); }

    /** Closes the dialog, messages and the busy indicator. */
    public static void clearScreen() {
        clearStatus();
        closeDialog();
    }

    /** The shared action that just closes the dialog. */
    public static final Action cancelAction = new CancelAction(null), closeDialogAction = cancelAction;

    /** Message box over everything, closed by any key or after the given seconds (0 = key only). */
    public static void showTimedMessage(String text, int seconds) {
        message = text == null ? "" : text;
        msgUntil = seconds > 0 ? System.currentTimeMillis() + seconds * 1000L : 0;
        busyUntil = 0;
        repaintScreen();
    }
    public static void showMessage(String text) { showTimedMessage(text, 0); }
    public static void showBonus(String text) { showTimedMessage(text, 2); }

    /** Busy indicator with a text. */
    public static void showProgress(String text) {
        setLoading(true);
        busyText = text;
    }

    /** Busy indicator on/off (it goes by itself after 15 s without a reply). */
    public static void setLoading(boolean on) {
        busyText = null;
        busyUntil = on ? System.currentTimeMillis() + 15000 : 0;
        repaintScreen();
    }
    public static void showLoading() { setLoading(true); }
    public static void showLoading(boolean on) { setLoading(on); }
    public static void showWaiting() { setLoading(true); }
    public static void hideWaiting() { setLoading(false); }
    public static void setWaiting(boolean on) { setLoading(on); }
    public static void setConnecting(boolean on) { setLoading(on); }
    public static void setBusy(boolean on) { setLoading(on); }

    /** Message first, then the dialog; returns false when neither is open. */
    static boolean overlayKey(int k) {
        if (message != null) {
            message = null;
            return true;
        }
        if (dlgText == null) return false;
        Input in = dlgInputs.length > 0 ? dlgInputs[dlgField] : null;
        int n = dlgLabels.length;
        int ga = 0;
        try {
            if (k < 0) ga = host.getGameAction(k);
        } catch (Throwable t) {
        }
        if (k == -6) {
            press(0);
        } else if (k == -7) {
            press(n - 1);
        } else if (k == -5 || k == 10 || k == 13 || ga == Canvas.FIRE) {
            press(dlgButton);
        } else if (ga == Canvas.LEFT) {
            if (n > 0) dlgButton = (dlgButton + n - 1) % n;
        } else if (ga == Canvas.RIGHT) {
            if (n > 0) dlgButton = (dlgButton + 1) % n;
        } else if (dlgType == 10 && (ga == Canvas.UP || ga == Canvas.DOWN)) {
            int items = buddyList.entries.length;
            buddyList.selected = (buddyList.selected + (ga == Canvas.UP ? items - 1 : 1)) % items;
        } else if (ga == Canvas.UP) {
            if (dlgField > 0) dlgField--;
        } else if (ga == Canvas.DOWN) {
            if (dlgField < dlgInputs.length - 1) dlgField++;
        } else if (in != null) {
            in.key(k);
        }
        return true;
    }

    /** Runs button i (the action usually closes the dialog itself). */
    private static void press(int i) {
        if (dlgActions == null || i < 0 || i >= dlgActions.length || dlgActions[i] == null) {
            closeDialog();
        } else {
            dlgActions[i].run();
        }
    }

    /** Taps: close the message, focus a line, or press a button. */
    static boolean overlayPointer(int x, int y) {
        if (message != null) {
            message = null;
            return true;
        }
        if (dlgText == null) return false;
        if (y >= btnTop && y < btnTop + lineH + 6 && dlgLabels.length > 0 && x >= boxLeft && x < boxLeft + boxWidth) {
            dlgButton = (x - boxLeft) * dlgLabels.length / boxWidth;
            press(dlgButton);
        } else if (y >= inTop && y < btnTop && dlgInputs.length > 0) {
            dlgField = Math.min(dlgInputs.length - 1, (y - inTop) / (lineH + 6));
        }
        return true;
    }

    private static Font font() {
        return Font.getFont(Font.FACE_SYSTEM, Font.STYLE_PLAIN, Font.SIZE_SMALL);
    }

    /** Splits text into lines that fit the width (also at '\n'). */
    private static Vector wrap(String s, Font f, int w) {
        Vector v = new Vector();
        int start = 0, sp = -1;
        for (int i = 0; i <= s.length(); i++) {
            char ch = i < s.length() ? s.charAt(i) : '\n';
            if (ch == '\n') {
                v.addElement(s.substring(start, i));
                start = i + 1;
                sp = -1;
            } else {
                if (ch == ' ') sp = i;
                if (f.substringWidth(s, start, i - start + 1) > w && i > start) {
                    int cut = sp > start ? sp : i;
                    v.addElement(s.substring(start, cut));
                    start = cut == sp ? sp + 1 : cut;
                    sp = -1;
                }
            }
        }
        return v;
    }

    /** Draws a white box with a border; returns its top. */
    private static int box(Graphics g, int h, boolean bottom) {
        int top = bottom ? screenHeight - h - 4 : Math.max(2, (screenHeight - h) / 2);
        g.setColor(0xffffff);
        g.fillRect(boxLeft, top, boxWidth, h);
        g.setColor(0x1e3c78);
        g.drawRect(boxLeft, top, boxWidth - 1, h - 1);
        return top;
    }

    private static int lines(Graphics g, Vector v, int x, int y) {
        g.setColor(0);
        for (int i = 0; i < v.size(); i++, y += lineH) g.drawString((String) v.elementAt(i), x, y, Graphics.TOP | Graphics.LEFT);
        return y;
    }

    /** Busy indicator, dialog and message, drawn over the screen. */
    static void paintOverlay(Graphics g) {
        Font f = font();
        g.setFont(f);
        lineH = f.getHeight();
        boxLeft = 8;
        boxWidth = screenWidth - 16;
        String t = dlgText, m = message;
        for (int i = 0; t != null && dlgType == 10 && i < buddyList.entries.length; i++) {
            t += "\n" + (i == buddyList.selected ? "> " : "   ") + ((BuddyEntry) buddyList.entries[i]).getName();
        }
        if (t != null) {
            Vector v = wrap(t, f, boxWidth - 8);
            int h = v.size() * lineH + dlgInputs.length * (lineH + 6) + lineH + 16;
            int top = box(g, h, false);
            inTop = lines(g, v, boxLeft + 4, top + 4) + 2;
            for (int i = 0; i < dlgInputs.length; i++) {
                int y = inTop + i * (lineH + 6);
                g.setColor(i == dlgField ? 0x3366cc : 0x999999);
                g.drawRect(boxLeft + 4, y, boxWidth - 9, lineH + 2);
                String s = dlgInputs[i].getText() + (i == dlgField && frame % 10 < 5 ? "|" : "");
                while (s.length() > 0 && f.stringWidth(s) > boxWidth - 14) s = s.substring(1);
                g.setColor(0);
                g.drawString(s, boxLeft + 7, y + 1, Graphics.TOP | Graphics.LEFT);
            }
            btnTop = inTop + dlgInputs.length * (lineH + 6) + 2;
            int n = dlgLabels.length;
            for (int i = 0; i < n; i++) {
                int x = boxLeft + i * boxWidth / n, w = boxWidth / n;
                g.setColor(i == dlgButton ? 0x3366cc : 0xdddddd);
                g.fillRect(x + 2, btnTop, w - 4, lineH + 4);
                g.setColor(i == dlgButton ? 0xffffff : 0);
                g.drawString(dlgLabels[i] == null ? "" : dlgLabels[i], x + w / 2, btnTop + 2, Graphics.TOP | Graphics.HCENTER);
            }
        }
        if (busyUntil > System.currentTimeMillis()) {
            String s = (busyText == null ? "Please wait" : busyText) + "...".substring(0, frame / 5 % 4);
            Vector v = wrap(s, f, boxWidth - 8);
            lines(g, v, boxLeft + 4, box(g, v.size() * lineH + 8, true) + 4);
        }
        if (m != null) {
            Vector v = wrap(m, f, boxWidth - 8);
            lines(g, v, boxLeft + 4, box(g, v.size() * lineH + 8, false) + 4);
        }
    }

    // ---- drawing and resources ----

    /** Loads "/name.png"; null when missing. */
    public static Image loadImage(String name) {
        try {
            return Image.createImage("/" + name + ".png");
        } catch (Throwable t) {
            return null;
        }
    }
    public static Image loadImage(Class c, String name, int size) { return loadImage(name); }

    /** A frame (border) around a box; the style image is optional. */
    public static void drawFrame(Graphics g, Image style, int x, int y, int w, int h, int kind) {
        g.setColor(0x1e3c78);
        g.drawRect(x, y, w - 1, h - 1);
    }

    /** 1234567 -> "1.234.567". */
    public static String formatKen(long n) {
        String s = String.valueOf(Math.abs(n));
        StringBuffer b = new StringBuffer();
        for (int i = 0; i < s.length(); i++) {
            if (i > 0 && (s.length() - i) % 3 == 0) b.append('.');
            b.append(s.charAt(i));
        }
        return n < 0 ? "-" + b : b.toString();
    }
    public static String formatAmount(long n) { return formatKen(n); }
    public static String formatMoney(long n) { return formatKen(n); }

    // ---- SMS and other hosts ----

    /** Sends text by SMS to the number; false when it did not go (short codes are billing, which the stand-in refuses). */
    static boolean sms(String text, String to) {
        try {
            MessageConnection c = (MessageConnection) Connector.open("sms://" + to);
            try {
                TextMessage m = (TextMessage) c.newMessage(MessageConnection.TEXT_MESSAGE);
                m.setPayloadText(text);
                c.send(m);
                return true;
            } finally {
                c.close();
            }
        } catch (Throwable t) {
            return false;
        }
    }

    /** Sends text by SMS from a thread of its own: onSuccess runs when it went, else onFailure (or the failed message). */
    public static void sendMessage(final String text, final String to, final Action onSuccess, final Action onFailure) {
        new Thread() {
            public void run() {
                boolean sent = sms(text, to);
                busyUntil = 0;
                if (sent && onSuccess != null) {
                    onSuccess.run();
                } else if (!sent && onFailure != null) {
                    onFailure.run();
                } else if (!sent) {
                    showMessage(Resources.get().failedText);
                }
                repaintScreen();
            }
        }.start();
    }
    public static void sendMessage(String text, String to, Action onSuccess) { sendMessage(text, to, onSuccess, null); }

    // ---- other actions (most with no server request of their own) ----

    public static void setState(short s) {
        state = s;
        if (s == 9) goBack();
    }
    public static void setSoundEnabled(boolean on) { soundEnabled = on; }
    public static void setFlag(boolean on) { flag = on; }
    public static void resetFilters() { filterIndex = 0; }
    public static void clearItemNames() { itemNames = null; }
    /** Title and text of the name form (nameForm.reset shows them). */
    public static void setTitle(String s) { nameForm.title = s; }
    public static void setText(String s) { nameForm.text = s; }
    public static void activate(long id) { AppController.getInstance().activateCharacter(id, true); }
    public static void deactivate(long id) { AppController.getInstance().activateCharacter(id, false); }
    /** Gives an inventory item to a user (request 122: item, user, chat "1"/"0"); the reply holds the new inventory. */
    public static void offerTrade(Object entry, String to, boolean chat) {
        AppController.getInstance().send(new Packet(122).add(((BuddyEntry) entry).getName()).add(to).add(chat ? "1" : "0"));
    }
    /** Ignores a user: the server blocks him (no more chat from him) and the list shows him as blocked. */
    public static void ignore(String name) { AppController.getInstance().block(name, "", (short) 0); }
    /** Keeps a link in the settings store's bookmarks (titled with the link when there is no title). */
    public static void storeLink(String link, String title) { Statistics.getInstance().addBookmark(title == null ? link : title, link); }
    /** Adds the clip's name to the record store at path, beside the clip RecordForm keeps there. */
    public static void storeRecord(String name, String path) {
        try {
            byte[] b = name.getBytes();
            RecordStore rs = RecordStore.openRecordStore(path, true);
            rs.addRecord(b, 0, b.length);
            rs.closeRecordStore();
        } catch (Exception e) {
        }
    }
    /** The shown save (an entry screen) takes the saved text as its title. */
    public static void updateTitle(String title, String extra) {
        if (current instanceof SaveListScreen) ((SaveListScreen) current).name = title;
    }
    /** Prepares an upload: with no data pending, the voice form makes it (record, then Send uploads the clip). */
    public static void prepareUpload() {
        if (Flags.uploadData == null) {
            hideWaiting();
            showScreen(null, Resources.get().mailLabel);
        }
    }
    /** Asks the server for the buddy list (MenuHost shows it in the main menu). */
    public static void loadBuddies() { AppController.getInstance().send(new Packet(9)); }
    /** The buddy list is the main menu's. */
    public static void showBuddyList() {
        showHome();
        if (chat.tab == 1) new ReloadCommand((MainMenuScreen) mainMenu).run();
    }
    /** New caro game: both boards are cleared (win flags too); dirty follows the board's selected. */
    public static void resetBoard() { board.update(); repaintScreen(); }
    public static void resetAltBoard() { altBoard.update(); repaintScreen(); }

    /**
     * One simple model for the views the UI refers to (boards, task, room, presence, lists,
     * navigator): each member does the least its callers need.
     */
    public static class Model {
        public boolean dirty, editable;
        public int selected;
        public Object[] entries = new Object[1];
        public String name;
        public Model target, holder, player, m;

        public String getName() { return name; }
        public String j() { return name; }
        public String c() { return name == null ? "" : name; }
        public Object getSelectedItem() { return entries != null && selected >= 0 && selected < entries.length ? entries[selected] : null; }
        public Model getStatus() { return this; }
        public int getValue() { return 0; }
        public void cancel() { }
        /** The game's state is the UI's (GameUi.setState). */
        public void setState(short s) { GameUi.setState(s); }
        public void add(Object o) { }
        public void clear(String list) { }
        public void report(String id, String name) { }
        public void updateTask(long time, Task task) { }
        public void a(String address, String userId) { }
        /** Sound player: stops the sound. */
        public void stop() { soundEnabled = false; }
        /** The navigator: shows the named screen; only the own profile ("meScreen", viewer mode 2: its own-text item) exists. */
        public void b(String screen) {
            openProfile(userName);
        }
    }

    /** The name form: the top list's name prompt (app.buddy.ShowTopListCommand, OK saves the name); reset shows it afresh with its title and text. */
    public static class NameForm {
        public boolean editable;
        String title, text;

        public void reset() {
            new app.buddy.ShowTopListCommand().run();
            if (title != null) dlgText = title;
            inputBox.setText(text);
        }
    }

    /** The own profile: e puts the viewer on a picture (an Image, else the photo page's) and a photo page. */
    public static class Profile {
        public void e(Object data, int page) {
            pageIndex = page;
            if (data instanceof Image || pages != null && page < pages.length) Session.mapImage = data instanceof Image ? (Image) data : pages[page];
        }
    }

    private static Model model(String innerName) {
        Model m = new Model();
        m.target = m.holder = m.player = m.m = new Model();
        m.m.name = innerName;
        return m;
    }

    // ---- shared state ----

    /** The caro boards (app.buddy.Board: 40 x 40, five in a row), shown by app.buddy.CaroScreen. */
    public static final app.buddy.Board board = new app.buddy.Board(), altBoard = new app.buddy.Board();
    public static final Model navigator = new Model(), an = new Model(),
            buddyList = new Model(), contacts = new Menu.Contacts(), lists = new FilterScreen.Users(),
            soundPlayer = new Model(), game = model(null),
            currentRoom = model(""), x = model(null);  // x.m.j(): the contact selected in the buddy list (Menu sets it)
    /** Set by their screens/requests when they exist (null-checked by callers). */
    public static Model activeTask, presence, reporter, statusPanel, D;
    /** The chat (GameScreen's windows and the buddy list's tab) and the name form. */
    public static final GameScreen.Chat chat = new GameScreen.Chat();
    public static final NameForm nameForm = new NameForm();
    public static Profile ownProfile;
    /** The player's inventory is the item list buddyList (the give action reads both; ViewReplies fills it). */
    static {
        game.player = buddyList;
    }
    public static Object bj, u, y, aR;

    /** Logged-in user and own nickname. */
    public static String userName, nickname, aK;
    public static long ownKen, otherKen, kenBalance, lastCharacterId;
    public static int eggCount = 5, counter, aL, aM, pageIndex, filterIndex, retryCount, selectedIndex;
    public static short state;
    public static Image eggImage;
    public static Image[] pages, frameImages = new Image[64];
    public static int[] colors = {0x3366cc, 0x000000, 0x999999, 0xcc3333, 0x33aa33, 0xff9900, 0xffffff, 0x1e3c78};
    /** Server-defined extra menu items (three names, set together). */
    public static MenuItem[] customItems, extraMenuItems, contactMenuItems;
    public static boolean soundEnabled, smoothScroll = true, online, onlineEnabled, nightMode, splashSkippable, passwordChanging, flag;
    public static String selected, selectedName, searchText, currentAddress, pendingAddress, pendingInput, inputLabel;
    public static String[] itemNames;
}
