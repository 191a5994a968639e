package unnamed;

import com.mg.ola.me.main.OlaMEMIDlet;
import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.util.Vector;
import javax.microedition.io.Connector;
import javax.microedition.io.StreamConnection;

/**
 * The request hub: one connection to the Ola server (MIDlet property "Ola-Server"), one Packet per
 * request, and a reader thread that hands replies and server events to the screens through GameUi.
 * A reply carries the request's id and the fields [status "ok"/"error", text, data...]; events are
 * id 200 (chat: from, text) and 201 (notice: text). A connection lost while logged in shows the
 * disconnected pop-up; the next request connects again and logs in first. The connection state is shared by all
 * instances (RankService is this class under its app.buddy name).
 */
public class AppController implements Runnable {
    /** Request ids; 49, 94, 113 and 114 are the ones the actions name. */
    public static final int LOGIN = 1, REGISTER = 2, LOGOUT = 3, LOGOUT_ALL = 4, PASSWORD = 6, ENTER = 42,
            OFFLINE = 80, DELETE_ACCOUNT = 120, COMMAND = 49, SEARCH = 94, MAILBOX = 5,
            UPLOAD = 113, TEXT = 114, CHUNK = 115, CHAT = 200, NOTICE = 201;

    private static AppController instance;
    private static StreamConnection conn;
    private static DataOutputStream out;
    private static DataInputStream in;
    /** A login sent again after a lost connection, not yet answered (MenuHost takes its reply). */
    static boolean resumed;
    /** Own user name (lower case) once logged in, else null. */
    public static String userName;
    /** The password the server accepted last; newPassword waits for the server's answer (login, register, change). */
    private static String password, newPassword;

    public boolean uploading;
    private final Vector queue = new Vector();
    private boolean sending;
    private String lastInput;
    private int chunkCount, chunkIndex;

    public static AppController getInstance() {
        if (instance == null) {
            instance = new AppController();
        }
        return instance;
    }

    /** Opens the connection and starts the reader thread; false when the server cannot be reached. */
    private static synchronized boolean connect() {
        if (out != null) {
            return true;
        }
        try {
            conn = (StreamConnection) Connector.open(OlaMEMIDlet.instance.getAppProperty("Ola-Server"));
            out = conn.openDataOutputStream();
            in = conn.openDataInputStream();
            new Thread(new AppController()).start();
            if (userName != null && password != null) { // the connection was lost: the session again first
                resumed = true;
                new Packet(LOGIN).add(userName).add(password).write(out);
            }
            return true;
        } catch (Throwable t) {
            close();
            return false;
        }
    }

    private static synchronized void close() {
        try {
            if (conn != null) {
                conn.close();
            }
        } catch (Throwable t) {
            // ignored
        }
        conn = null;
        out = null;
        in = null;
    }

    /** Sends one request; on a connection failure shows a message instead. */
    public void send(Packet p) {
        try {
            if (connect()) {
                synchronized (out) {
                    p.write(out);
                }
                return;
            }
        } catch (Throwable t) {
            close();
        }
        GameUi.hideWaiting();
        if (userName != null) {
            MenuHost.disconnected(Resources.get().connectionLost);
        } else {
            GameUi.showMessage(Resources.get().failedText);
        }
    }

    /** One request with string fields (null fields are left out). */
    private void req(int id, String first, String second, String third) {
        Packet p = new Packet(id);
        if (first != null) {
            p.add(first);
        }
        if (second != null) {
            p.add(second);
        }
        if (third != null) {
            p.add(third);
        }
        send(p);
    }

    private void req(int id, String field) {
        req(id, field, null, null);
    }

    /** Reader thread: replies and events until the connection closes. */
    public void run() {
        DataInputStream din = in;
        try {
            while (din != null) {
                handle(Packet.read(din));
            }
        } catch (Throwable t) {
            if (din == in) {
                close();
                if (userName != null) { // dropped while logged in
                    GameUi.online = false;
                    MenuHost.disconnected(Resources.get().connectionLost);
                }
            }
        }
    }

    /** Hands one reply or event to the screens. */
    void handle(Packet r) {
        if (MenuHost.handle(r) || ViewReplies.handle(r) || GameReplies.handle(r)) {
            return;
        }
        String text = r.get(1);
        if (r.id == CHAT) {
            text = r.get(0) + ": " + text;
        } else if (r.id == NOTICE) {
            text = r.get(0);
        } else {
            GameUi.hideWaiting();
            if ("ok".equals(r.get(0))) {
                text = done(r, text);
            } else if (r.id == LOGIN || r.id == REGISTER) {
                GameUi.showLogin();
            }
        }
        if (text.length() > 0) {
            GameUi.showMessage(text);
        }
    }

    /** What an accepted request changes besides its message (one case per request); returns the message. */
    private String done(Packet r, String text) {
        switch (r.id) {
        case LOGIN:
        case REGISTER:
            userName = GameUi.userName = r.get(2);
            password = newPassword;
            GameUi.kenBalance = Long.parseLong(r.get(3));
            // then the viewer's Register item "1", SMS invites "1", the invite's recipient
            Flags.canRegister = "1".equals(r.get(4));
            Flags.invitesEnabled = "1".equals(r.get(5));
            Flags.inviteRecipient = r.get(6);
            GameUi.showHome();
            MenuHost.loggedIn();
            GameUi.online = true;
            if ("1".equals(Statistics.values[19])) {
                Platform.getInstance().goOffline();   // the saved presence: appear offline
            }
            return text.length() == 0 ? Resources.get().connectedMessage : text;
        case OFFLINE:
            GameUi.online = "1".equals(r.get(2));
            break;
        case LOGOUT:
        case LOGOUT_ALL:
        case DELETE_ACCOUNT:
            loggedOut();
            GameUi.showLogin();
            break;
        case PASSWORD:
            password = newPassword;
            GameUi.closeDialog();
            break;
        }
        return text;
    }

    private static void loggedOut() {
        userName = null;
        GameUi.online = false;
    }

    // --- accessors used by the request actions (SendNameAction, UploadDataAction ...) ---

    static Vector getQueue(AppController c) {
        return c.queue;
    }

    /** Marks the queue as sending and sends what is queued (with the data chunks of an upload). */
    static void setSending(AppController c, boolean on) {
        c.sending = on;
        while (c.sending && !c.queue.isEmpty()) {
            Packet p = (Packet) c.queue.elementAt(0);
            c.queue.removeElementAt(0);
            c.send(p);
            if (p.id == UPLOAD && c.uploading) {
                c.sendChunks();
            }
        }
        c.sending = false;
    }

    /** Sends Flags.uploadData as hex chunks of 4096 bytes (id 115: number, hex); the reply to the last one ends the upload. */
    private void sendChunks() {
        byte[] data = Flags.uploadData;
        for (chunkIndex = 0; data != null && chunkIndex < chunkCount; chunkIndex++) {
            StringBuffer sb = new StringBuffer();
            for (int k = chunkIndex * 4096; k < data.length && k < (chunkIndex + 1) * 4096; k++) {
                sb.append(Integer.toHexString((data[k] & 0xff) | 0x100).substring(1));
            }
            send(new Packet(CHUNK).add(chunkIndex + 1).add(sb.toString()));
        }
    }

    static void setLastInput(AppController c, String s) {
        c.lastInput = s;
    }

    static boolean hasPendingUpload(AppController c) {
        return c.uploading;
    }

    static int getChunkCount(AppController c) {
        return c.chunkCount;
    }

    static void setChunkCount(AppController c, int n) {
        c.chunkCount = n;
    }

    static void setChunkIndex(AppController c, int n) {
        c.chunkIndex = n;
    }

    /** Clears the request state before a new request. */
    public void reset() {
        queue.removeAllElements();
        lastInput = null;
    }

    /** Key dispatcher: gives the key to the current screen. */
    public AppController getDisplay() {
        return this;
    }

    public void dispatchKey(Object from, int keyCode, Object arg) {
        if (GameUi.current != null) {
            GameUi.current.keyDown(keyCode);
        }
    }

    // --- account ---

    public void login(String user, String pass) {
        newPassword = pass;
        req(LOGIN, user, pass, null);
    }

    public void register(String user, String pass, String fullName, String email, Long birthDate, String phone, byte mode) {
        newPassword = pass;
        send(new Packet(REGISTER).add(user).add(pass).add(fullName).add(email)
                .add(birthDate == null ? 0 : birthDate.longValue()).add(phone).add(mode));
    }

    /** Logs out; the reply shows the login screen (at once when the connection is lost). */
    public void logout() {
        if (out == null) {
            loggedOut();
            GameUi.showLogin();
            return;
        }
        req(LOGOUT, userName);
        loggedOut();
    }


    /** Logs out everywhere. */
    public void logoutAll() {
        req(LOGOUT_ALL, userName);
        loggedOut();
    }

    /** Deletes the own account (the server checks the password); the reply shows the login screen. */
    public void deleteAccount(String pass) {
        req(DELETE_ACCOUNT, pass);
    }

    /** Logs out, closes the connection and ends the MIDlet. */
    public void exit() {
        if (userName != null) {
            logout();
        }
        close();
        if (OlaMEMIDlet.instance != null) {
            OlaMEMIDlet.instance.notifyDestroyed();
        }
    }

    /** Connects again as the last user when logged out (the login screen when there is none), else opens this contact's mailbox. */
    public void openMailbox(String who) {
        if (userName == null && (who == null || password == null)) {
            GameUi.showLogin();
        } else if (userName == null) {
            login(who, password);
        } else {
            req(MAILBOX, who);
        }
    }

    public void changePassword(String oldPassword, String newPassword) {
        AppController.newPassword = newPassword;
        req(PASSWORD, oldPassword, newPassword, null);
    }
    public void openAccount() { new SendCommandAction(this, "account").run(); }
    public void openServerSettings() { new SendCommandAction(this, "settings").run(); }
    public void applySettings(byte mode) { req(7, String.valueOf(mode)); }
    public void setMode(byte mode) { req(8, String.valueOf(mode)); }

    // --- contacts and groups ---

    public void addContact(String name, short mode) { req(10, name, String.valueOf(mode), null); }
    public void block(String name, String group, short mode) { req(11, name, group, String.valueOf(mode)); }
    public void removeContact(String name, String group, short mode) { req(12, name, group, String.valueOf(mode)); }
    public void deleteGroup(String group, short mode) { req(13, group, String.valueOf(mode), null); }
    public void rename(String oldName, String newName, short mode) { req(14, oldName, newName, String.valueOf(mode)); }
    public void blockUser(String name) { req(15, name); }
    public void follow(String name) { req(16, name); }
    public void decline(String name) { req(17, name); }
    public void sendRequest(Object buddyId, String arg) { req(18, String.valueOf(buddyId), arg, null); }
    public void removeBuddy(Object buddyId, String sessionId) { req(19, String.valueOf(buddyId), sessionId, null); }
    public void loadBuddy(Object buddyId, int page, boolean all) { req(20, String.valueOf(buddyId), String.valueOf(page), all ? "1" : "0"); }
    public void searchPlayer(String name) { new SendNameAction(this, name, false, true).run(); }

    // --- chat ---

    public void sendToUsers(String[] names, String text, int partnerType) {
        Packet p = new Packet(21).add(text).add(partnerType);
        for (int k = 0; names != null && k < names.length; k++) {
            p.add(names[k]);
        }
        send(p);
    }

    public void sendToRoom(int roomId, String text, short kind) { req(22, String.valueOf(roomId), text, String.valueOf(kind)); }
    public void sendToNumber(long phone, String text, short kind) { req(23, String.valueOf(phone), text, String.valueOf(kind)); }
    public void acceptInvite(String name, boolean accept, boolean later) { req(24, name, accept ? "1" : "0", later ? "1" : "0"); }

    // --- mail and entries ---

    /** Loads the target's mail. */
    public void request(String target, short page) { req(30, target, String.valueOf(page), null); }
    /** Sends a duel request with a message. */
    public void request(String message, long targetId) { req(31, message, String.valueOf(targetId), null); }
    public void reply(String name) { req(32, name); }
    public void deleteMail(String name) { req(33, name); }
    public void resendMail(long id) { req(34, String.valueOf(id)); }
    public void storeEntry(String text, String jid) { req(35, text, jid, null); }
    public void updateTime(String text, long time) { req(36, text, String.valueOf(time), null); }
    public void deleteEntry(String name, String recipient) { req(37, name, recipient, null); }
    public void saveRecord(String name, String path) { req(38, name, path, null); }
    public void removeFile(String name) { req(39, name); }
    /** Uploads a voice clip (data type 1), then names its recipient (116: the one typed, RecordForm.recipient). */
    public void sendRecord(byte[] data, boolean overwrite) {
        Flags.uploadData = data;
        new UploadDataAction(this, overwrite, data, (short) 1, true).run();
        req(116, RecordForm.recipient);
    }

    // --- games, characters, pages ---

    public void challenge(long targetId) { req(40, String.valueOf(targetId)); }
    public void challenge(String name, String message, long ken) { req(41, name, message, String.valueOf(ken)); }
    /** Enters a character; Connect (CharacterListScreen) enters the last one again. */
    public void enterCharacter(long id) {
        GameUi.lastCharacterId = id;
        req(ENTER, String.valueOf(id));
    }
    public void deleteCharacter(long id) { req(43, String.valueOf(id)); }
    /** Makes the character active (or inactive). */
    public void activateCharacter(long id, boolean on) { req(on ? 50 : 51, String.valueOf(id)); }
    public void requestList(long groupId, int page) { req(44, String.valueOf(groupId), String.valueOf(page), null); }
    public void openFile(String name, String path, boolean resume) { req(45, name, path == null ? "" : path, resume ? "1" : "0"); }
    public void openFile(String name, int slot, boolean resume) { openFile(name, String.valueOf(slot), resume); }
    public void openFile(String path, boolean resume) { openFile("", path, resume); }
    public void openFile(int slot, boolean resume) { openFile("", String.valueOf(slot), resume); }
    public void openItem(String name) { req(46, name); }
    public void openUrl(String path) { req(47, path); }
    public void openPage(String page) { req(47, page == null ? "home" : page); }
    public void showHome() { req(48, userName); }
}
