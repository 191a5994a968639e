package unnamed;

import static org.junit.Assert.*;
import static unnamed.BuddyTest.*;

import org.junit.BeforeClass;
import org.junit.FixMethodOrder;
import org.junit.Test;
import org.junit.runners.MethodSorters;

/** Issue 12 by keys: chat typing, the selected user, presence, rename, block, offline copy, account. alice is the app; bob a socket. */
@FixMethodOrder(MethodSorters.NAME_ASCENDING)
public class ContactTest {
    /**
     * The only Raw connection kept open; it is opened once in boot and used by every test, while
     * alice's and carol's are closed right after construction.
     */
    static Raw bob;

    @BeforeClass
    public static void boot() throws Exception {
        port = Emu.server();
        Emu.home(port);
        new Raw("alice").s.close();
        new Raw("carol").s.close();
        bob = new Raw("bob");
        // The app logs in last, after all three Raw connections have been made.
        login("alice");
    }

    /**
     * Repeats one key press n times; on the keypad a run of presses of one key picks a letter, as
     * the chat test shows.
     */
    static void keys(int key, int n) throws Exception {
        for (int i = 0; i < n; i++) {
            Emu.key(key);
        }
    }

    @Test
    public void a_chatTypedOnTheKeypad() throws Exception {
        select(withBob(), "bob");
        Emu.key(-5);
        GameScreen w = (GameScreen) GameUi.current;
        keys('4', 2);                // h
        // The pause ends the first run of '4' presses, so the next run starts a new letter;
        // without it the five presses would fall on a single letter instead of giving "h" then
        // "i".
        Thread.sleep(1100);
        keys('4', 3);                // i
        Thread.sleep(1100);
        Emu.key('2');                // a, then * deletes it
        Emu.key('*');
        assertEquals("hi", w.input.getText());
        Emu.key(-5);
        // One sent text checks both ends: bob's raw socket receives it, and alice's window logs it
        // as her own line.
        assertEquals("hi", bob.next(200).get(1));
        assertEquals("me: hi", lines(w).lastElement());
    }

    /** The main menu's Contacts submenu, then its item. */
    static void contacts(String item) throws Exception {
        Emu.key(-6);
        pick(R.jg);
        pick(item);
    }

    @Test
    public void b_contactItemsActOnTheSelectedOrTypedUser() throws Exception {
        // carol is added straight through the controller and must show in the list before she can
        // be selected.
        Menu menu = withBob();
        AppController.getInstance().addContact("carol", (short) 0);
        assertTrue(holds(menu, "carol"));
        select(menu, "carol");       // deleted: the list reply moves the highlight, and the selected user, to bob
        editMenu(R.z);
        Emu.key(-5);
        // carol leaves the menu only once the reply to the delete arrives, hence the wait of up to
        // five seconds.
        assertTrue(Emu.waitFor(() -> !menu.contains("carol"), 5000));
        contacts(R.primaryLabel);
        // The home page shown names bob, which proves the Contacts item used the selected user
        // that the list reply moved to bob.
        assertTrue(Emu.waitFor(new Emu.Cond() {
            public boolean holds() throws Exception {
                return message() != null && message().startsWith("bob's home");
            }
        }, 5000));
        Emu.key(-7);
        // The add item is matched by its full label, which carries " = KEN" after the resource
        // text.
        contacts(R.addBuddyLabel + " = KEN");
        type("carol");
        Emu.key(-5);
        // carol is back in friends, as the rename test that follows needs.
        assertTrue(inGroup("friends", "carol"));
    }

    /** The Show (status) submenu, then its item. */
    static void status(String item) throws Exception {
        Emu.key(-6);
        pick(R.showLabel);
        pick(item);
    }

    /**
     * Fails the test if GameUi.online does not reach the wanted value within five seconds.
     */
    static void online(final boolean on) throws Exception {
        assertTrue(Emu.waitFor(new Emu.Cond() {
            public boolean holds() {
                return GameUi.online == on;
            }
        }, 5000));
    }

    @Test
    public void c_presenceSwitchesAndTheSavedOneAppliesAtLogin() throws Exception {
        withBob();
        status(R.cW);                // appear offline: bob's chat does not reach alice
        online(false);
        // Count of bob's chat lines before his message; an equal count afterwards shows that
        // nothing was added.
        int n = lines(GameScreen.chat("bob", "bob", 0, 0, null)).size();
        bob.send(21, "psst", "0", "alice");
        // Waiting for the reply to bob's own request, plus 300 ms, gives the app time to show the
        // message if it were going to.
        bob.next(21);
        Thread.sleep(300);
        assertEquals(n, lines(GameScreen.chat("bob", "bob", 0, 0, null)).size());
        status(R.cX);                // online again: it does
        online(true);
        bob.send(21, "back", "0", "alice");
        waitMessage("bob: back");
        Statistics.values[19] = "1"; // saved: appear offline
        // Logging in again with slot 19 set makes the app start offline without the Show item
        // being picked.
        login("alice");
        online(false);
        // Slot 19 is put back and presence restored, so the later tests, which need bob's
        // messages, start online.
        Statistics.values[19] = "0";
        status(R.cX);
        online(true);
    }

    @Test
    public void d_renameAContact() throws Exception {
        Menu menu = withBob();
        select(menu, "carol");
        editMenu(R.A);
        // The rename dialog is titled with the contact's current name.
        assertEquals(R.bb + " carol", dialog());
        type("bob");                 // a listed name is refused
        Emu.key(-5);
        assertEquals(R.aW, message());
        Emu.key(-7);
        // Three '*' presses erase the three letters of the refused "bob" before the new name is
        // typed.
        keys('*', 3);
        type("cat");
        Emu.key(-5);
        assertTrue(inGroup("friends", "cat"));
        assertFalse(menu.contains("carol"));
        // The server keeps each group and its members in one string, here with cat in carol's
        // place.
        assertEquals("friends=bob,cat;", serverList());
    }

    @Test
    public void e_blockFromTheListOrByName() throws Exception {
        Menu menu = withBob();
        select(menu, "bob");
        editMenu(R.v);               // by name: bob is a friend, not yet blocked
        type("bob");
        Emu.key(-5);
        assertTrue(inGroup("blocked", "bob"));
        select(menu, "bob");
        editMenu(R.v);
        type("bob");
        Emu.key(-5);
        assertEquals(R.aV, message());
        Emu.key(-7);
        // Both the message and the dialog are closed before bob is re-added as a friend for the
        // second way of blocking.
        GameUi.closeDialog();
        AppController.getInstance().addContact("bob", (short) 0);
        assertTrue(inGroup("friends", "bob"));
        select(menu, "bob");         // the selected contact's Block (request 15)
        editMenu(R.O);
        assertTrue(inGroup("blocked", "bob"));
        assertEquals("blocked=bob;friends=cat;", serverList());
        int n = lines(GameScreen.chat("bob", "bob", 0, 0, null)).size();
        // alice joins room 7, so bob's room chat would have a window to show in.
        NetClient.getInstance().joinRoom("7", 0, true);
        // bob joins the same room over his socket; each next call waits for the reply to his own
        // request before going on.
        bob.send(64, "7", "0", "1");
        bob.next(64);
        Thread.sleep(300);
        bob.send(21, "psst", "0", "alice");   // neither his chat nor his room chat reaches alice
        bob.send(22, "7", "psst", "0");
        bob.next(22);
        Thread.sleep(300);
        assertEquals(n, lines(GameScreen.chat("bob", "bob", 0, 0, null)).size());
        // Room 7's window holds no lines, so bob's room message was dropped.
        assertEquals(0, lines(GameScreen.chat("7", "#7", 0, 7, null)).size());
    }

    @Test
    public void f_offlineCopyShowsTheNames() throws Exception {
        BuddyStore.clears();
        // Loading with an empty default array reads the groups the app saved; blocked comes before
        // friends, as in the server list of the previous test.
        BuddyNode[] saved = BuddyStore.getInstance().load(new BuddyNode[0]);
        assertEquals("blocked", saved[0].getName());
        assertEquals("bob", saved[0].getItems()[0].getText());
        assertEquals("cat", saved[1].getItems()[0].getText());
    }

    @Test
    public void g_account() throws Exception {
        bobWindow();                 // the Ken of the login answer
        Emu.key(-6);
        pick(R.challengeLabel);
        // The challenge prompt carries bob's amount of 1000, formatted by GameUi.
        assertEquals(R.challengePrompt + " @bob (" + GameUi.formatAmount(1000) + " Ken)", dialog());
        Emu.key(-7);
        GameUi.showHome();           // a refused registration keeps the accepted password
        NetTest.choose(new Class[] {SortLayoutCommand.class, LogoutCommand.class});
        NetTest.waitLogin();
        // Registering under the taken name bob is refused and leads back to the login screen; the
        // reconnect below still logs in with the password accepted before.
        NetTest.registerForm("bob", "bad1234");
        NetTest.expectMessage("User name taken");
        NetTest.waitLogin();
        Emu.key(-7);
        NetTest.choose(new Class[] {ResetLayoutCommand.class, ConnectCommand.class});
        NetTest.expectMessage(R.connectedMessage);
        AppController.getInstance().addContact("carol", (short) 0);    // the server holds carol; the phone's copy is emptied
        assertTrue(inGroup("friends", "carol"));
        // Emptying Menu.buddies wipes only the phone's copy, so the second inGroup check passes
        // only if the item fetched the list from the server again.
        Menu.buddies = new BuddyNode[0];
        contacts(MainMenuForm.kenItem.label);                  // the User: item reloads the list
        assertTrue(inGroup("friends", "carol"));
    }
}
