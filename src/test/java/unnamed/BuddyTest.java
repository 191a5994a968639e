package unnamed;

import static org.junit.Assert.*;

import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.lang.reflect.Field;
import java.net.Socket;
import java.util.Vector;

import javax.microedition.rms.RecordStore;

import org.junit.BeforeClass;
import org.junit.FixMethodOrder;
import org.junit.Test;
import org.junit.runners.MethodSorters;

/**
 * Buddy list and chat (issue 5): the app is logged in as alice; bob is a plain socket client
 * speaking Packet's framing to the server stand-in. One MIDlet, tests in order.
 */
@FixMethodOrder(MethodSorters.NAME_ASCENDING)
public class BuddyTest {
    static int port;
    static Raw bob;
    static final Resources R = Resources.getInstance();

    /** A second user: a socket, a reader thread and the packets received. */
    static class Raw implements Runnable {
        final Socket s;
        final DataOutputStream out;
        final DataInputStream in;
        final Vector got = new Vector();

        Raw(String user) throws Exception {
            s = new Socket("127.0.0.1", port);
            out = new DataOutputStream(s.getOutputStream());
            in = new DataInputStream(s.getInputStream());
            new Thread(this).start();
            send(2, user, "pw");
            if (next(2).get(0).equals("error")) {
                send(1, user, "pw");
                next(1);
            }
        }

        synchronized void send(int id, String... f) throws Exception {
            out.writeShort(id);
            out.writeShort(f.length);
            for (String x : f) {
                out.writeUTF(x);
            }
            out.flush();
        }

        public void run() {
            try {
                while (true) {
                    Packet p = Packet.read(in);
                    synchronized (got) {
                        got.addElement(p);
                        got.notifyAll();
                    }
                }
            } catch (Exception e) {
                // closed
            }
        }

        /** The next packet with this id (older ones are dropped), within 5 s. */
        Packet next(int id) throws Exception {
            long end = System.currentTimeMillis() + 5000;
            synchronized (got) {
                while (System.currentTimeMillis() < end) {
                    while (!got.isEmpty()) {
                        Packet p = (Packet) got.elementAt(0);
                        got.removeElementAt(0);
                        if (p.id == id) {
                            return p;
                        }
                    }
                    got.wait(100);
                }
            }
            throw new AssertionError("no packet " + id);
        }
    }

    @BeforeClass
    public static void boot() throws Exception {
        port = Emu.server();
        Emu.home(port);
        new Raw("alice").s.close();
        new Raw("carol").s.close();
        bob = new Raw("bob");
        bob.send(10, "carol", "0");   // bob has one buddy (his member count in J29)
        bob.next(10);
        login("alice");
    }

    static void login(final String user) throws Exception {
        AppController.userName = null;
        AppController.getInstance().login(user, "pw");
        assertTrue(Emu.waitFor(new Emu.Cond() {
            public boolean holds() throws Exception {
                return user.equals(AppController.userName) && Menu.buddies.length > 0 && R.connectedMessage.equals(message());
            }
        }, 5000));
        GameUi.clearScreen();
    }

    static Object ui(String name) throws Exception {
        Field f = GameUi.class.getDeclaredField(name);
        f.setAccessible(true);
        return f.get(null);
    }

    static String message() throws Exception {
        return (String) ui("message");
    }

    static String dialog() throws Exception {
        return (String) ui("dlgText");
    }

    static void waitMessage(final String text) throws Exception {
        assertTrue("message " + text, Emu.waitFor(new Emu.Cond() {
            public boolean holds() throws Exception {
                return text.equals(message());
            }
        }, 5000));
        Emu.key(-7); // any key closes it
    }

    static void type(String s) throws Exception {
        for (int i = 0; i < s.length(); i++) {
            Emu.key(s.charAt(i));
        }
    }

    /** Runs the item with this label of the open pop-up, moving to it with the down key. */
    static void pick(String label) throws Exception {
        MenuItemList m = GameUi.current.menuState == 0 ? null : GameUi.current.activeMenu;
        for (int i = 0; m != null && i < m.size(); i++) {
            if (label.equals(m.get(i).label)) {
                for (int k = 0; k < i; k++) {
                    Emu.key(-2);
                }
                Emu.key(-5);
                return;
            }
        }
        fail("no item " + label + " in " + items() + " " + GameUi.current + " " + dialog() + " " + message());
    }

    /** The labels of the open pop-up, each followed by '|'. */
    static String items() {
        MenuItemList m = GameUi.current.menuState == 0 ? null : GameUi.current.activeMenu;
        StringBuffer b = new StringBuffer();
        for (int i = 0; m != null && i < m.size(); i++) {
            b.append(m.get(i).label).append('|');
        }
        return b.toString();
    }

    static void waitDialog(final String text) throws Exception {
        assertTrue("dialog " + text, Emu.waitFor(new Emu.Cond() {
            public boolean holds() throws Exception {
                return text == null ? dialog() != null : text.equals(dialog());
            }
        }, 5000));
    }

    /** Is this buddy in this group of the list shown? */
    static boolean inGroup(final String group, final String name) throws Exception {
        return Emu.waitFor(new Emu.Cond() {
            public boolean holds() {
                for (int i = 0; i < Menu.buddies.length; i++) {
                    BuddyItem[] m = Menu.buddies[i].getItems();
                    for (int j = 0; m != null && group.equals(Menu.buddies[i].getName()) && j < m.length; j++) {
                        if (name.equals(m[j].id)) {
                            return true;
                        }
                    }
                }
                return false;
            }
        }, 5000);
    }

    /** The main menu's J13 submenu (editButton) over the selected row. */
    static void editMenu(String item) throws Exception {
        Emu.key(-6);
        pick(R.hU);
        pick(item);
    }

    static MainMenuScreen home() throws Exception {
        if (!(GameUi.current instanceof MainMenuScreen)) {
            GameUi.showHome();
            Emu.flush();
        }
        return (MainMenuScreen) GameUi.current;
    }

    /** Moves the main menu selection to the row of this buddy (or group). */
    static void select(Menu menu, String name) throws Exception {
        for (int i = 0; i < 20; i++) {
            String at = menu.isGroupSelected() ? menu.getSelectedGroup().g() : menu.getSelectedId();
            if (name.equals(at)) {
                return;
            }
            Emu.key(-2);
        }
        fail("no row " + name);
    }

    static boolean holds(final Menu menu, final String name) throws Exception {
        return Emu.waitFor(new Emu.Cond() {
            public boolean holds() {
                return menu.contains(name);
            }
        }, 5000);
    }

    /** The list the server holds for alice (a socket of her own asks for it; the app then logs in again). */
    static String serverList() throws Exception {
        Raw a = new Raw("alice");
        a.send(9);
        Packet p = a.next(9);
        a.s.close();
        login("alice");
        StringBuffer b = new StringBuffer();
        for (int i = 2; i < p.size(); i++) {
            b.append(p.get(i)).append(i % 2 == 0 ? "=" : ";");
        }
        return b.toString();
    }

    @Test
    public void j13_manageBuddyListAndKeepOfflineCopy() throws Exception {
        final Menu menu = home().getMenu();
        editMenu(R.w);               // add friend
        type("bob");
        Emu.key(-5);
        assertTrue(holds(menu, "bob"));
        editMenu(R.w);               // a name without an account: the prompt offers an invitation (text:)
        type("zed");
        Emu.key(-5);
        waitMessage("No such user: zed");
        waitDialog("zed has no Ola account. Invite zed?");
        Emu.key(-6);
        waitMessage("Sent");
        bob.send(250, "alice", "texts");
        assertEquals("zed, join me on Ola! alice", bob.next(250).get(2));
        editMenu(R.w);               // the same name again
        type("bob");
        Emu.key(-5);
        assertEquals(R.aW, message());
        Emu.key(-7);
        GameUi.closeDialog();
        editMenu(R.w);               // empty name
        Emu.key(-5);
        assertEquals(R.aT, message());
        Emu.key(-7);
        GameUi.closeDialog();
        select(menu, "friends");     // a group with members is refused
        editMenu(R.z);
        assertEquals(R.aY, message());
        Emu.key(-7);
        select(menu, "bob");         // delete a contact: confirm
        editMenu(R.z);
        assertEquals(R.ba + " bob?", dialog());
        Emu.key(-5);
        assertTrue(Emu.waitFor(new Emu.Cond() {
            public boolean holds() {
                return !menu.contains("bob") && menu.contains("friends");
            }
        }, 5000));
        select(menu, "friends");     // now empty: deleted
        editMenu(R.z);
        assertEquals(R.aZ + " friends?", dialog());
        Emu.key(-5);
        assertTrue(Emu.waitFor(new Emu.Cond() {
            public boolean holds() {
                return !menu.contains("friends");
            }
        }, 5000));
        editMenu(R.w);               // carol, into a new "friends" group, which is renamed
        type("carol");
        Emu.key(-5);
        assertTrue(holds(menu, "carol"));
        select(menu, "friends");
        editMenu(R.A);
        type("pals");
        Emu.key(-5);
        assertTrue(holds(menu, "pals"));
        Emu.key(-6);                 // block: not offered on a group row, only on a contact
        pick(R.hU);
        assertEquals(-1, items().indexOf(R.v + "|"));
        Emu.key(-7);
        select(menu, "carol");
        editMenu(R.v);
        type("eve");
        Emu.key(-5);
        assertTrue(holds(menu, "eve"));
        editMenu(R.v);
        type("eve");
        Emu.key(-5);
        assertEquals(R.aV, message());
        Emu.key(-7);
        GameUi.closeDialog();
        assertEquals("blocked=eve;pals=carol;", serverList());
        // the offline copy: after a restart only alice gets it back
        boolean found = false;
        String[] stores = RecordStore.listRecordStores();
        for (int i = 0; i < stores.length; i++) {
            found |= stores[i].equals("olabuddylist314");
        }
        assertTrue(found);
        BuddyStore.clears();
        BuddyNode[] none = new BuddyNode[0];
        BuddyNode[] saved = BuddyStore.getInstance().load(none);
        assertEquals(2, saved.length);
        assertEquals("pals", saved[1].getName());
        assertEquals("carol", ((BuddyEntry) saved[1].getItems()[0]).getName());
        AppController.userName = "carol";
        assertSame(none, BuddyStore.getInstance().load(none));
        AppController.userName = "alice";
    }

    /** The main menu, with bob in alice's list. */
    static Menu withBob() throws Exception {
        GameUi.clearScreen();
        Menu menu = home().getMenu();
        if (!menu.contains("bob")) {
            AppController.getInstance().addContact("bob", (short) 0);
            assertTrue(holds(menu, "bob"));
        }
        return menu;
    }

    static Vector lines(GameScreen w) {
        return GameScreen.getConversation(w).lines;
    }

    static void waitLine(final GameScreen w, final String line) throws Exception {
        assertTrue(line, Emu.waitFor(new Emu.Cond() {
            public boolean holds() {
                return lines(w).contains(line);
            }
        }, 5000));
    }

    /** bob's chat window, shown. */
    static GameScreen bobWindow() throws Exception {
        GameScreen w = GameScreen.chat("bob", "bob", 0, 0, null);
        GameUi.show(w);
        Emu.flush();
        return w;
    }

    @Test
    public void j16_chatWithAnotherLoggedInUser() throws Exception {
        Menu menu = withBob();
        select(menu, "bob");
        Emu.key(-5);                 // opening a contact shows its chat window
        assertTrue(GameUi.current instanceof GameScreen);
        GameScreen w = (GameScreen) GameUi.current;
        assertEquals("bob", w.buddy.getName());
        type("hi");
        Emu.key(-5);
        assertEquals("me: hi", lines(w).lastElement());
        Packet p = bob.next(200);
        assertEquals("alice", p.get(0));
        assertEquals("hi", p.get(1));
        bob.send(21, "hello", "0", "alice");
        waitLine(w, "bob: hello");
        Emu.key(-6);
        pick("Ola!!!");              // the nudge
        assertEquals("me: Ola!!!", lines(w).lastElement());
        assertEquals("Ola!!!", bob.next(200).get(1));
        int n = lines(w).size();
        Emu.key(-5);                 // empty input sends nothing
        assertEquals(n, lines(w).size());
        type("x");
        Emu.key(-5);
        assertEquals("x", bob.next(200).get(1));
        // a room: everyone in it gets the message
        bob.send(64, "7", "0", "1");
        bob.next(64);
        NetClient.getInstance().joinRoom("7", 0, true);
        GameScreen room = GameScreen.chat("7", "#7", 0, 7, null);
        GameUi.show(room);
        type("yo");
        Emu.key(-5);
        p = bob.next(200);
        assertEquals("alice yo 7", p.get(0) + " " + p.get(1) + " " + p.get(2));
        bob.send(22, "7", "hey", "0");
        waitLine(room, "bob: hey");
    }

    @Test
    public void j17_chatWindowBuddyActions() throws Exception {
        GameScreen w = bobWindow();
        Emu.key(-6);
        pick(R.acceptLabel);
        assertEquals(R.confirmQuestion, dialog());
        Emu.key(-5);                 // OK: answered, and the window closes
        waitMessage("Request sent to bob");
        assertNotSame(w, GameUi.current);
        w = bobWindow();
        Emu.key(-6);
        pick(R.noLabel);
        waitMessage("Declined bob");
        Emu.key(-6);
        pick(R.w);
        waitMessage("You follow bob");
        Emu.key(-6);
        pick(R.optionsLabel);
        pick(R.ba);                  // remove: bob leaves the list
        waitMessage(R.removedMessage);
        assertTrue(Emu.waitFor(() -> !((MainMenuScreen) GameUi.mainMenu).getMenu().contains("bob"), 5000));
        Emu.key(-6);
        pick(R.optionsLabel);
        pick(R.viewLabel);
        waitMessage("bob: 1000 Ken");
        Emu.key(-6);
        pick(R.O);                   // ignore: bob goes to the blocked group, his chat is not relayed
        assertTrue(inGroup("blocked", "bob"));
        int n = lines(w).size();
        bob.send(21, "psst", "0", "alice");
        bob.next(21);
        Thread.sleep(300);
        assertEquals(n, lines(w).size());
        Emu.key(-6);
        pick(R.addBuddyLabel);       // add to contacts: in friends again, on screen and on the server
        assertTrue(inGroup("friends", "bob"));
        assertEquals("blocked=eve;friends=bob;pals=carol;", serverList());
    }

    @Test
    public void j18_sendKenAndInviteWithANumber() throws Exception {
        bobWindow();
        Emu.key(-6);
        pick(R.challengeLabel);
        assertTrue(dialog().startsWith(R.challengePrompt + " @bob ("));
        Emu.key(-5);                 // empty: nothing happens
        assertNotNull(dialog());
        type("gg");
        Emu.key(-2);
        Emu.key(35);                 // # : digits
        type("0");
        Emu.key(-5);                 // amount 0: nothing happens
        assertNotNull(dialog());
        Emu.key(42);
        type("100");
        Emu.key(-5);
        assertNull(dialog());
        waitMessage("Sent 100 Ken to bob");
        assertEquals("alice sent you 100 Ken: gg", bob.next(201).get(0));
        assertEquals(900, GameUi.kenBalance);
        Emu.key(-6);                 // more than one has: refused, the prompt offers the account (cmd:account)
        pick(R.challengeLabel);
        type("gg");
        keys(-2, 35);
        type("5000");
        Emu.key(-5);
        waitMessage("Not enough Ken");
        waitDialog("You have 900 Ken. See your account?");
        Emu.key(-6);
        assertTrue(Emu.waitFor(() -> message() != null && message().startsWith("Account alice: 900 Ken, "), 5000));
        Emu.key(-7);
        Emu.key(-6);
        pick(R.optionsLabel);
        pick(R.inviteLabel);
        assertEquals(R.invitePrompt + " @bob", dialog());
        Emu.key(-5);
        assertEquals(R.numberPrompt, dialog());
        Emu.key(-5);                 // no number: the dialog stays
        assertEquals(R.numberPrompt, dialog());
        type("0912345678");
        Emu.key(-5);
        waitMessage("Request sent to bob 0912345678");
    }

    @Test
    public void j29_groupedUserList() throws Exception {
        bobWindow();
        Emu.key(-6);
        pick(R.playText);
        assertTrue(GameUi.current instanceof CharacterSelectScreen);
        final CharacterSelectScreen cs = (CharacterSelectScreen) GameUi.current;
        Emu.key(-7);                 // the side menu of the first group closes
        while (!"friends".equals(cs.list.getSelected().getText())) {
            Emu.key(-2);
        }
        Emu.key(-5);                 // open the group: its members are asked for
        assertTrue(Emu.waitFor(new Emu.Cond() {
            public boolean holds() {
                return cs.list.rowNode.length == 4;
            }
        }, 5000));
        Emu.key(-2);
        ListEntry e = cs.list.getSelected();
        assertEquals("bob(1)", e.getText());
        assertEquals("1.100 Ken", e.label);
        Emu.key(-5);                 // its side menu: invite
        pick(R.deleteText);
        waitMessage("Invited bob");
    }

    @Test
    public void j44_eventPopups() throws Exception {
        home();
        bob.send(10, "alice", "0");  // a friend request
        waitDialog("bob added you as a friend");
        Emu.key(-5);                 // View
        waitMessage("bob: 1100 Ken");
        assertNull(dialog());
        final Menu menu = home().getMenu();
        AppController.getInstance().removeContact("bob", "friends", (short) 0);
        assertTrue(Emu.waitFor(new Emu.Cond() {
            public boolean holds() {
                return !menu.contains("bob");
            }
        }, 5000));
        bob.send(10, "alice", "0");
        waitDialog(null);
        Emu.key(-4);                 // Add
        Emu.key(-5);
        assertTrue(holds(menu, "bob"));
        // bob visits alice's home: a counted notice; OK counts it in slot 50
        int c = GameUi.counter;
        bob.send(48, "alice");
        waitDialog("bob visited your home");
        Emu.key(-5);
        assertEquals(String.valueOf(c + 1), Statistics.values[50]);
        assertNull(dialog());
        bob.send(1, "bob", "pw");    // bob logs in: a status popup; its button shows him
        bob.next(1);
        waitDialog("bob is online");
        Emu.key(-5);
        waitMessage("bob: 1100 Ken");
        bob.send(44, "1");           // bob invites alice: a task popup; OK marks it done
        Packet p = bob.next(44);
        assertEquals("alice", p.get(4));
        bob.send(67, p.get(3), "0");
        waitDialog("bob invites you to chat");
        Emu.key(-5);
        waitMessage("Done: bob invites alice");
    }

    static void keys(int... k) throws Exception {
        for (int i = 0; i < k.length; i++) {
            Emu.key(k[i]);
        }
    }

    @Test
    public void j44b_popupsAtOtherUsersActions() throws Exception {
        home();
        bob.send(16, "alice");       // bob follows alice: a notice
        waitDialog("bob follows you");
        Emu.key(-5);
        bob.send(94, "alice");       // bob challenges alice from her profile: an alert
        bob.send(40, bob.next(94).get(3));
        waitDialog("bob challenges you");
        Emu.key(-5);
        bob.send(100, "bob", "0", "alice");
        waitDialog("bob invites you to a game");
        Emu.key(-5);                 // Yes: joins bob's game group
        waitMessage("You joined bob's game");
        bob.send(18, "alice", "");
        waitDialog("bob asks to chat");
        Emu.key(-5);                 // Chat: asks the server for the chat
        assertNull(dialog());
        int n = GameUi.buddyList.entries.length;
        bob.send(122, "Teddy", "alice");
        waitDialog("bob gave you Teddy");
        Emu.key(-5);                 // Refresh: the own items again
        assertTrue(Emu.waitFor(() -> GameUi.buddyList.entries.length == n + 1, 5000));
        bob.send(113, "1", "1", "1", "9", "0", "1");
        bob.send(116, "alice");      // a voice clip: Cancel refuses it
        waitDialog("bob sends you a voice clip");
        keys(-4, -5);
        waitMessage("Refused the clip from bob");
        bob.send(99, "look", "alice");
        waitDialog("bob shares: look");
        keys(-4, -4, -5);            // a shared contact: Open contact
        assertTrue(Emu.waitFor(() -> message() != null && message().startsWith("bob: "), 5000));
        Emu.key(-7);
        bob.send(99, "look", "alice");
        waitDialog("bob shares: look");
        Emu.key(-5);                 // Profile
        assertEquals("bob", field(GameUi.current, "title"));
        // a buddy deletes his account: the list changed; Status shows the list, reloaded
        Raw dan = new Raw("dan");
        Menu menu = withBob();
        AppController.getInstance().addContact("dan", (short) 0);
        assertTrue(holds(menu, "dan"));
        bobWindow();
        dan.send(120, "pw");
        waitDialog("dan left Ola");
        keys(-4, -4, -5);
        assertTrue(GameUi.current instanceof MainMenuScreen);
        String first = GameUi.current.activeMenu.get(0).label;   // on its status tab: the status items
        assertTrue(first, GameUi.current.menuState != 0 && (first.equals(R.cW) || first.equals(R.cX)));
        Emu.key(-7);
        assertTrue(Emu.waitFor(() -> !home().getMenu().contains("dan"), 5000));
        // gus's phone registers hal: gus is offline, so a chat to him asks to send a message
        Raw gus = new Raw("gus");
        gus.send(2, "hal", "pw");
        gus.next(2);
        GameUi.show(GameScreen.chat("gus", "gus", 0, 0, null));
        type("hi");
        Emu.key(-5);
        waitDialog("gus is offline. Send it as a message?");
        Emu.key(-5);
        waitMessage("Message sent to gus");
        assertEquals("logged when typed, echoed when sent", 2, lines(GameScreen.chat("gus", "gus", 0, 0, null)).size());
        bob.send(250, "gus", "mail");
        assertEquals("alice:hi", bob.next(250).get(2));
        // alice logs in on another phone: the session ended; Connect shows the login
        Raw a = new Raw("alice");
        waitDialog("alice logged in on another phone");
        assertNull(AppController.userName);
        Emu.key(-5);
        waitDialog(R.loginTitle);
        a.s.close();
        login("alice");
        // the Online option off asks before disconnecting; Yes logs out
        Emu.run(new Runnable() {
            public void run() {
                GameUi.openHome(null);       // the own home page (links) holds the Settings item
            }
        });
        assertTrue(Emu.waitFor(new Emu.Cond() {
            public boolean holds() {
                return GameUi.current instanceof BookmarkMenu;
            }
        }, 3000));
        Emu.pick(R.settingsLabel);
        keys(-2, -2, -2, -2, -2, -2, 54, 54);   // Online: Off (after On when it was off)
        waitDialog(R.confirmQuestion);
        Emu.key(-5);
        waitDialog(R.loginTitle);
        login("alice");
    }

    @Test
    public void j44c_answersFromTheServersState() throws Exception {
        filterOn("bob");
        Emu.key(-6);
        pick(R.menu);
        pick(R.secondaryLabel);      // the home of a typed user without an account
        type("zed");
        Emu.key(-5);
        waitMessage("No such user: zed");
        home();
        Emu.key(-6);
        pick(R.aboutLabel);
        pick(R.aB);                  // my account
        assertTrue(Emu.waitFor(() -> message() != null && message().startsWith("Account alice: 900 Ken, "), 5000));
        Emu.key(-7);
        Emu.key(-6);
        pick(R.bR);
        pick(R.kh);                  // the settings the server keeps
        waitMessage("Settings of alice: applied none, mode none, options none");
    }

    /** The main menu's network item on the selected buddy: the filter screen. */
    static FilterScreen filterOn(String buddy) throws Exception {
        Menu menu = withBob();
        select(menu, buddy);
        Emu.key(-6);
        pick(home().aboutButton.label);
        pick(R.cZ);
        assertTrue(GameUi.current instanceof FilterScreen);
        return (FilterScreen) GameUi.current;
    }

    @Test
    public void j14_actOnSelectedOrTypedUser() throws Exception {
        filterOn("bob");
        Emu.key(-6);
        pick(R.menu);
        pick(R.primaryLabel);        // the selected user's home
        waitMessage("bob's home: 1000 Ken, 1 buddies");
        Emu.key(-6);
        pick(R.menu);
        pick(R.secondaryLabel);      // a typed user's home
        assertEquals(R.confirmTitle, dialog());
        Emu.key(-5);                 // blank: the dialog stays
        assertEquals(R.confirmTitle, dialog());
        type("carol");
        Emu.key(-5);
        waitMessage("carol's home: 1000 Ken, 0 buddies");
        Emu.key(-6);
        pick(R.menu);
        pick(R.primaryLabel + " = KEN");   // the selected user's profile
        assertTrue(GameUi.current instanceof MapScreen);
        assertEquals("bob", field(GameUi.current, "title"));
    }

    @Test
    public void j46_filterScreen() throws Exception {
        FilterScreen f = filterOn("bob");
        String[] fields = (String[]) field(f, "fields");
        fields[1] = "x";
        Emu.key(-6);
        pick(R.clearText);           // reset: the fields return to their defaults
        assertNull(fields[1]);
        assertEquals(0, GameUi.filterIndex);
        Emu.key(-7);                 // apply (right soft key): filter by the selected user and leave
        assertEquals("bob", fields[0]);
        assertTrue(GameUi.current instanceof MainMenuScreen);
        waitMessage(R.searchLabel + ":\nbob");   // the server's filtered list ("olaList")
        Vector names = ((FilterScreen.Users) GameUi.lists).names;
        assertEquals("[bob]", names.toString());
        filterOn("bob");
        Emu.key(-6);
        pick(R.deleteText);          // clear empties it
        assertTrue(names.isEmpty());
    }

    static Object field(Object o, String name) throws Exception {
        Field f = o.getClass().getDeclaredField(name);
        f.setAccessible(true);
        return f.get(o);
    }
}
