package unnamed;

import static org.junit.Assert.*;

import java.io.ByteArrayInputStream;
import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.lang.reflect.Field;
import java.net.Socket;

import javax.microedition.rms.RecordStore;

import org.junit.BeforeClass;
import org.junit.FixMethodOrder;
import org.junit.Test;
import org.junit.runners.MethodSorters;

import app.buddy.AppState;
import app.buddy.Board;
import app.buddy.MenuScreen;
import app.buddy.Property;
import app.buddy.CaroScreen;

/** Issue 7: J31 smash-the-egg, J32 caro, J30 characters, J19 lobby; against the server stand-in. */
@FixMethodOrder(MethodSorters.NAME_ASCENDING)
public class GameTest {
    static int port;

    @BeforeClass
    public static void boot() throws Exception {
        port = Emu.server();
        Emu.home(port);
        // A fresh account is registered, and the tests wait for GameUi.online; the short sleep and
        // clearScreen then leave the app on an empty screen.
        AppController.getInstance().register("gamer", "pw", "Gamer", "g@x", null, "", (byte) 0);
        assertTrue(Emu.waitFor(new Emu.Cond() {
            public boolean holds() {
                return GameUi.online;
            }
        }, 5000));
        Thread.sleep(300);
        GameUi.clearScreen();
    }

    /**
     * Reads a field by reflection, climbing superclasses until one declares it; a Class argument
     * reads a static field. A name declared nowhere ends in a NullPointerException once the climb
     * passes Object.
     */
    static Object get(Object o, String name) throws Exception {
        Class c = o instanceof Class ? (Class) o : o.getClass();
        while (true) {
            try {
                Field f = c.getDeclaredField(name);
                f.setAccessible(true);
                return f.get(o instanceof Class ? null : o);
            } catch (NoSuchFieldException e) {
                c = c.getSuperclass();
            }
        }
    }

    static String message() throws Exception {
        return (String) get(GameUi.class, "message");
    }

    static String dialog() throws Exception {
        return (String) get(GameUi.class, "dlgText");
    }

    /**
     * Every wait in this class uses the same five-second limit.
     */
    static boolean until(Emu.Cond c) throws Exception {
        return Emu.waitFor(c, 5000);
    }

    static Emu.Cond messageHas(final String s) {
        return new Emu.Cond() {
            public boolean holds() throws Exception {
                return message() != null && message().indexOf(s) >= 0;
            }
        };
    }

    /** What the server stand-in holds for the user (request 250: user, kind). */
    static String server(String user, String kind) throws Exception {
        return ask(new Packet(250).add(user).add(kind));
    }

    /** Sends the requests on one connection; field 2 of the last one's reply. */
    static String ask(Packet... p) throws Exception {
        // Each call opens its own connection, so earlier requests in a batch act on the same
        // connection as the last one, and nothing is left open afterwards.
        Socket s = new Socket("127.0.0.1", port);
        try {
            DataInputStream in = new DataInputStream(s.getInputStream());
            for (int i = 0; i < p.length; i++) {
                p[i].write(new DataOutputStream(s.getOutputStream()));
            }
            Packet r;
            // Replies to the earlier requests are read and dropped until one carries the last
            // request's id; if no such reply comes, the read blocks.
            while ((r = Packet.read(in)).id != p[p.length - 1].id) {
            }
            return r.get(2);
        } finally {
            s.close();
        }
    }

    /** From the main menu, picks the labelled items of the bar and its pop-ups. */
    static void menu(String... labels) throws Exception {
        // Starting from a cleared home screen makes each label path independent of where the
        // previous test ended.
        GameUi.clearScreen();
        GameUi.showHome();
        Emu.flush();
        for (int i = 0; i < labels.length; i++) {
            Emu.pick(labels[i]);
        }
    }

    static void keys(int... codes) throws Exception {
        for (int i = 0; i < codes.length; i++) {
            Emu.key(codes[i]);
        }
    }

    // ---- J31 smash the egg ----

    @Test
    public void j31_eggs() throws Exception {
        GameUi.eggCount = 5;
        menu(Flags.entriesLabel, "Smash the egg"); // the server's list "Games"
        Emu.flush();
        final TreasureGridScreen egg = (TreasureGridScreen) GameUi.current;
        final int[] cells = (int[]) get(egg, "cellStates");
        // The grid holds min(eggs, (screen width - 5) / 32) cells: on a 176-pixel screen, 171 / 32
        // = 5 and all five eggs fit; on a 128-pixel screen only three fit.
        assertEquals("one egg per count, as many as fit", Math.min(5, (GameUi.screenWidth - 5) / 32), cells.length);
        // Painting off-screen runs the grid's drawing code once.
        Emu.shot();
        keys(-4, -4, -3);
        assertEquals(1, get(egg, "focusedCell"));
        // The tap lands at gridLeft plus cells times 32, just past the last 32-pixel cell (with
        // five cells, gridLeft + 160), so focus must stay on cell 1.
        org.microemu.MIDletBridge.getMIDletAccess(org.microemu.MIDletBridge.getCurrentMIDlet()).getDisplayAccess()
                .pointerPressed(((Integer) get(egg, "gridLeft")).intValue() + cells.length * 32, ((Integer) get(egg, "gridTop")).intValue());
        Emu.flush();
        assertEquals("a tap on the last egg's right edge is beside it", 1, get(egg, "focusedCell"));
        Emu.key(-5);
        assertTrue("the first press shows the intro only", until(messageHas(Resources.get().introMessage + " Ken")));
        // Cell 1 stays closed and the count stays at 5: the first press costs nothing.
        assertEquals(0, cells[1]);
        assertEquals(5, GameUi.eggCount);
        // These two presses leave focus on cell 0, because the loop cracks cell k on its k-th
        // round and then steps one cell on.
        Emu.key(-5);
        Emu.key(-3);
        String prize = null;
        int expect = 5;
        for (int i = 0; i < 5; i++) {
            final int k = i;
            Emu.key(-5);
            assertTrue("the egg opens after the animation", until(new Emu.Cond() {
                public boolean holds() throws Exception {
                    // A crack is finished when the cell holds its result and pendingState is back
                    // to 0.
                    return cells[k] != 0 && ((Integer) get(egg, "pendingState")).intValue() == 0;
                }
            }));
            assertEquals("a crack costs one egg", --expect, GameUi.eggCount);
            // Slot 30 of the settings record follows every change of the count.
            assertEquals("kept as the game goes", String.valueOf(expect), stored(30));
            // A cell in state 2 brings the prize dialog once its animation ends.
            if (cells[k] == 2) {
                assertTrue("prize dialog after the animation", until(new Emu.Cond() {
                    public boolean holds() throws Exception {
                        return dialog() != null && dialog().startsWith(Resources.get().youGot);
                    }
                }));
                String hint = (String) get(egg, "hintText");
                Emu.key(-6);
                if (hint.equals("e")) {
                    assertEquals(expect += 10, GameUi.eggCount);
                    Emu.key(35);
                } else {
                    prize = (String) get(egg, "hintName");
                    assertTrue(until(messageHas("You got " + prize)));
                    assertEquals(prize, server("gamer", "prizes"));
                    Emu.key(-5);
                }
            }
            Emu.key(-4);
        }
        assertNotNull("the seeded draw gives a prize in five cracks", prize);
        Button b = (Button) get(egg, "actionButton");
        assertEquals(Resources.get().playAgain, b.label);
        int left = GameUi.eggCount;
        // Play again refills the grid from the remaining count, capped by the same width formula.
        Emu.key(-5);
        assertEquals(Resources.get().crackEgg, b.label);
        assertEquals(Math.min(left, (GameUi.screenWidth - 5) / 32), get(egg, "columnCount"));
        if (left == 0) {
            Emu.shot(); // draws "no eggs"
        }
        assertEquals("egg count kept in the settings store", String.valueOf(left), stored(30));
    }

    /** Slot of the settings record as stored (what the next start reads). */
    static String stored(int slot) throws Exception {
        // Record 1 of "olasettings" holds all settings as a short count followed by (short slot,
        // UTF value) pairs; getRecord returns a copy of the bytes, so the store can close before
        // parsing.
        RecordStore rs = RecordStore.openRecordStore("olasettings", false);
        DataInputStream in = new DataInputStream(new ByteArrayInputStream(rs.getRecord(1)));
        rs.closeRecordStore();
        for (int n = in.readShort(); n > 0; n--) {
            int s = in.readShort();
            String v = in.readUTF();
            if (s == slot) {
                return v;
            }
        }
        // Null when the slot is not among the stored pairs.
        return null;
    }

    // ---- J32 caro ----

    @Test
    public void j32_caro() throws Exception {
        GameUi.clearScreen();
        // The hub is shown directly for user gamer and game caro; the press that follows starts a
        // new game.
        GameUi.show(new SaveListScreen("gamer", "caro", 0));
        Emu.key(-5);
        assertTrue("new game opens the board", until(new Emu.Cond() {
            public boolean holds() {
                return GameUi.current instanceof CaroScreen;
            }
        }));
        Emu.shot();
        Board b = GameUi.board;
        // The cursor starts at 21 on the 40-wide board, and the first stone goes there.
        assertEquals(21, b.position[0]);
        Emu.key(-5);
        // Layer 0 of a cell holds its owner: 1 for the own side and 2 for the other, as count
        // relies on.
        assertEquals(1, b.grid[21][21][0]);
        assertTrue("the other side answers", until(new Emu.Cond() {
            public boolean holds() {
                return count(GameUi.board, 2) == 1;
            }
        }));
        // Pressing on the same cell again must be refused, which leaves one own stone.
        Emu.key(-5);
        assertTrue("an occupied cell is refused", until(messageHas(Resources.get().cellTaken)));
        assertEquals(1, count(b, 1));
        Emu.key(35);
        for (int i = 0; i < 4; i++) {
            // a diagonal (down-right) from 21,21: the stand-in plays next to it
            keys(-2, -4, -5);
            Thread.sleep(200);
        }
        assertTrue("five in a row (diagonal) wins", until(messageHas(Resources.get().youWin)));
        // The start stone plus four diagonal steps make five.
        assertEquals(5, count(b, 1));
        Emu.key(35);
        Emu.key(-6);
        assertEquals("reset clears the board", 0, count(b, 1) + count(b, 2));
        Emu.key(-7);
        assertTrue(GameUi.current instanceof SaveListScreen);
        keys(-6, -5, -5); // menu, resume: the saved stones
        // Resuming the save brings back the five own stones and four of the other side.
        assertTrue(until(board(5, 4)));
        Emu.key(-7);
        // Seven steps down reach the hub's top-list item.
        for (int i = 0; i < 7; i++) {
            Emu.key(-2);
        }
        Emu.key(-5);
        // One win puts gamer on the list with one point.
        assertTrue("top list from the scores", until(messageHas("1. gamer 1")));
    }

    // ---- J30 characters ----

    /** The server's list "Games", Characters: the own characters as the server lists them. */
    static Contact[] characters() throws Exception {
        // Reached through the server's "Games" list; the wait covers the server's reply.
        menu(Flags.entriesLabel, "Characters");
        assertTrue(until(new Emu.Cond() {
            public boolean holds() {
                return GameUi.current instanceof CharacterListScreen;
            }
        }));
        // The entries are the live Contact objects, so later status checks see changes without
        // reloading.
        return ((CharacterListScreen) GameUi.current).list.team.getEntries();
    }

    /** Opens the selected character's side menu and runs its row-th item. */
    static void side(int row) throws Exception {
        // The first press opens the side menu, each -2 moves one row down, and the last press runs
        // the item.
        Emu.key(-5);
        for (int i = 0; i < row; i++) {
            Emu.key(-2);
        }
        Emu.key(-5);
    }

    @Test
    public void j30_characters() throws Exception {
        Contact[] c = characters();
        Contact a = c[0], m = c[1];
        assertEquals("Hero", a.getText());
        assertEquals(-8, a.getStatus());
        assertEquals("1.200 Ken", a.label);
        Emu.shot();
        side(4); // the own items
        assertEquals(Resources.get().inventoryText + ":\nRose\nTeddy", message());
        Emu.key(35);
        Emu.key(-2);
        // Activating Mage sets Hero to -9, so only one of the two is active.
        side(1); // make Mage active
        assertEquals(-8, m.getStatus());
        assertEquals("the previous one is inactive", -9, a.getStatus());
        assertTrue(until(new Emu.Cond() {
            public boolean holds() throws Exception {
                return server("gamer", "characters").equals("active 12");
            }
        }));
        side(2); // end the turn: Mage inactive
        assertEquals(-9, m.getStatus());
        side(3); // delete Mage: "0 Ken" is never deleted
        // Mage is worth 0 Ken: confirming closes the dialog but deletes nothing, and the log below
        // holds no delete for it.
        assertEquals(Resources.get().confirmPrefix + " " + Resources.get().confirmSubject + " 0 Ken?", dialog());
        Emu.key(-6);
        assertNull(dialog());
        // One row further down, the next character is worth 500 Ken and is deleted on confirm.
        Emu.key(-2);
        side(3);
        assertTrue(dialog().endsWith(" 500 Ken?"));
        Emu.key(-6);
        assertTrue(until(messageHas("Character deleted")));
        assertEquals("active 12,inactive 12,deleted 13", server("gamer", "characters"));
        Emu.key(35);
        // Two rows up return to Hero.
        keys(-1, -1);
        side(0); // play Hero
        assertTrue("enters the game map", until(new Emu.Cond() {
            public boolean holds() {
                return GameUi.current instanceof MapScreen;
            }
        }));
        // Playing Hero sets the session's current id and the map's player name.
        assertEquals(11, Session.currentId);
        assertEquals("Hero", MapScreen.playerName);
        // Reloading from the server gives two characters, because Rogue is gone.
        assertEquals("the server's list: Rogue deleted", 2, characters().length);
        keys(-6, -2, -2, -5); // the bar's restart
        assertTrue(until(new Emu.Cond() {
            public boolean holds() {
                return GameUi.current instanceof MainMenuForm;
            }
        }));
    }

    // ---- J19 lobby ----

    /** Runs the lobby bar's i-th command (the bar opens as a pop-up). */
    static void bar(int i) throws Exception {
        Emu.key(-6);
        for (int k = 0; k < i; k++) {
            Emu.key(-2);
        }
        Emu.key(-5);
    }

    static void type(String text) throws Exception {
        for (int i = 0; i < text.length(); i++) {
            Emu.key(text.charAt(i));
        }
    }

    /** Waits for the message and closes it. */
    static void ack(String text) throws Exception {
        assertTrue(until(messageHas(text)));
        Emu.key(35);
    }

    static Emu.Cond serverHolds(final String kind, final String value) {
        return new Emu.Cond() {
            public boolean holds() throws Exception {
                return server("gamer", kind).equals(value);
            }
        };
    }

    /** The viewer of a user (found by a search), Info, Invite: the lobby on the own buddy list. */
    static MenuScreen lobby() throws Exception {
        GameUi.clearScreen();
        // The search opens anna's viewer; its Info and Invite items lead to the lobby built from
        // the user's own buddy list.
        AppController.getInstance().searchPlayer("anna");
        assertTrue(until(new Emu.Cond() {
            public boolean holds() {
                return GameUi.current instanceof MapScreen;
            }
        }));
        Emu.pick(Resources.get().infoLabel);
        Emu.pick(Resources.get().inviteLabel);
        return (MenuScreen) GameUi.current;
    }

    @Test
    public void j19_lobby() throws Exception {
        String[] names = {"anna", "bob", "carl1"};
        for (int i = 0; i < names.length; i++) {
            // Each name is registered on its own connection before being added as gamer's contact;
            // the wait below needs all three in the first group.
            ask(new Packet(2).add(names[i]).add("pw"), new Packet(3));
            AppController.getInstance().addContact(names[i], (short) 0);
        }
        assertTrue(until(new Emu.Cond() {
            public boolean holds() {
                return Menu.buddies.length > 0 && Menu.buddies[0].getItems().length == 3;
            }
        }));
        MenuScreen lobby = lobby();
        assertEquals(4, lobby.list.items.length); // anna, bob, carl1, their group "friends"
        Emu.shot();
        // With nothing chosen, the invite command only shows a notice.
        bar(1);
        assertEquals("none selected", Resources.get().noNamesText, message());
        Emu.key(35);
        // The presses choose the first row, step down and choose the second, so anna and bob are
        // chosen and carl1 is not.
        keys(-5, -2, -5); // choose anna and bob
        bar(1);
        // Two invites are logged, one per chosen name, and the app returns to the main menu with
        // the choices reset.
        assertEquals(2, AppState.client.log.size());
        assertEquals("Invited bob to the game", AppState.client.log.elementAt(0));
        assertTrue(GameUi.current instanceof MainMenuForm);
        assertTrue(until(serverHolds("invites", "anna,bob")));
        assertNull(AppState.choices);

        lobby = lobby();
        // Three steps down reach the group row, the fourth item.
        keys(-2, -2, -2); // to the group
        bar(8); // share with the group's members
        assertEquals("Share with friends ?", dialog());
        type("hi");
        Emu.key(-6);
        assertTrue(until(serverHolds("shared", "anna,bob,carl1")));
        ack("Sent");
        // Of anna (4 letters), bob (3) and carl1 (5), only anna and carl1 pass, so the held list
        // gains ",anna,carl1".
        bar(9); // share with all members whose names are longer than 3
        type("yo");
        Emu.key(-6);
        assertTrue(until(serverHolds("shared", "anna,bob,carl1,anna,carl1")));
        ack("Sent");

        // Games, Caro: the caro games the server's users start
        ask(new Packet(2).add("dan").add("pw"), new Packet(45).add("").add("0").add("0"), new Packet(71).add("3").add("3"),
                new Packet(98).add("dan#1").add("gg"));
        menu(Flags.entriesLabel, "Caro");
        assertTrue(until(new Emu.Cond() {
            public boolean holds() {
                // The lobby lists dan's single game.
                return GameUi.current instanceof MenuScreen && ((MenuScreen) GameUi.current).list.items.length == 1;
            }
        }));
        lobby = (MenuScreen) GameUi.current;
        Property g1 = (Property) lobby.list.items[0];
        assertEquals("dan#1", g1.getId());
        bar(4);
        assertEquals("dan: \"gg\"", message());
        Emu.key(35);
        for (int i = 0; i < 4; i++) { // open, level 1, level 0, replay: the game's board with its stones
            if (i == 0) {
                Emu.key(-5);
            } else {
                // Rounds 1 to 3 run bar commands 7, 6 and 3; each round must show the board with
                // one stone of each side.
                bar(new int[] {0, 7, 6, 3}[i]);
            }
            assertTrue(until(board(1, 1)));
            // Back returns to the lobby before the next round.
            Emu.key(-7);
        }
        // After the rounds, the list is back in mode 0 and the viewer still shows dan#1.
        assertEquals(0, get(lobby.list, "mode"));
        assertSame(g1, lobby.view.getCurrent().getContent());
        bar(5); // comment
        type("nice");
        Emu.key(-6);
        assertEquals("nice", g1.getMessage());
        assertTrue(until(serverHolds("comments", "dan#1:nice")));
        ack("Sent");
        bar(4); // the server's list again: the comment and its sender
        assertEquals("gamer: \"nice\"", message());
        Emu.key(35);
        bar(2); // delete the game: the server's list without it
        assertTrue(until(messageHas("Game deleted")));
        assertEquals("dan#1", server("gamer", "deleted games"));
        // After the delete, the lobby's list is empty, as the server's reply gives it.
        assertEquals(0, lobby.list.items.length);
        Emu.key(35);
        bar(11); // the top list name
        type("zed");
        Emu.key(-6);
        // The top-list name is set in the app at once.
        assertEquals("zed", AppState.nickname);
        bar(0); // new game on the viewed entry: the caro board
        assertTrue(until(new Emu.Cond() {
            public boolean holds() {
                return GameUi.current instanceof CaroScreen;
            }
        }));
        Emu.key(-7);
        // Back from the board returns to the same lobby object.
        assertSame(lobby, GameUi.current);
        bar(13); // back to the menu: the viewer closes
        assertEquals(Resources.get().menuNotice, message());
        // Going back to the menu leaves the viewer with no content.
        assertNull(lobby.view.getCurrent().getContent());
        Emu.key(35);
        bar(12); // leave the game
        assertEquals(Resources.get().leaveNotice, message());
        assertNotSame(lobby, GameUi.current);
    }

    // ---- rules and branches ----

    /** Five in a row in each direction, off-board edges, the other side's win, refusals, resets. */
    @Test
    public void rules_board() throws Exception {
        // Each entry is {start, direction}: the stones run from 0,0 to 0,4; from 35,39 to 39,39
        // along the board's last index; from 10,10 to 14,14; and from 0,39 to 4,35.
        int[][][] lines = {{{0, 0}, {0, 1}}, {{35, 39}, {1, 0}}, {{10, 10}, {1, 1}}, {{0, 39}, {1, -1}}};
        for (int k = 0; k < lines.length; k++) {
            Board b = new Board();
            int[] s = lines[k][0], d = lines[k][1];
            for (int i = 0; i < 5; i++) {
                assertTrue(b.placeOwnStone(new int[] {1}, new int[] {s[0] + i * d[0], s[1] + i * d[1]}));
                // Only the fifth stone may set active, so four in a row never counts.
                assertEquals("line " + k + " after " + (i + 1), i == 4, get(b, "active"));
            }
        }
        Board b = new Board();
        for (int i = 0; i < 4; i++) {
            b.placeOwnStone(new int[] {1}, new int[] {5, i});
        }
        assertTrue(b.placeStone(new int[] {2}, new int[] {5, 4}));
        assertFalse("a stone of the other side breaks the row", (Boolean) get(b, "active"));
        assertFalse("occupied", b.placeStone(new int[] {2}, new int[] {5, 0}));
        assertFalse("occupied", b.placeOwnStone(new int[] {1}, new int[] {5, 4}));
        for (int i = 0; i < 5; i++) {
            // Stones from 7,10 to 7,14 are five of the other side in a row.
            b.placeStone(new int[] {2}, new int[] {7, 10 + i});
        }
        assertTrue("the other side wins", (Boolean) get(b, "focused"));
        // update clears the finished board, so the first of those stones is gone.
        b.update();
        assertFalse((Boolean) get(b, "focused"));
        assertEquals(0, b.grid[7][10][0]);

        // the other side's five stones, as the server's replies bring them, end the game
        GameUi.clearScreen();
        GameUi.resetBoard();
        GameUi.show(new CaroScreen());
        for (int i = 0; i < 5; i++) {
            // Each reply adds a stone of the other side, with the two numbers running from 2,30 to
            // 6,30; the fifth makes a line and the game ends as a loss.
            AppController.getInstance().handle(new Packet(CaroScreen.MOVE).add("ok").add("").add(2 + i).add(30));
        }
        assertEquals(Resources.get().youLose, message());
        Emu.key(35);
        Emu.key(-5);
        // After the loss, a press places no own stone.
        assertEquals("no stones after the end", 0, count(GameUi.board, 1));

        // the hub's reset items: the board and the alt board end clean and not dirty
        GameUi.board.placeOwnStone(new int[] {1}, new int[] {3, 3});
        GameUi.altBoard.placeOwnStone(new int[] {1}, new int[] {4, 4});
        GameUi.clearScreen();
        GameUi.show(new SaveListScreen("gamer", "caro", 0));
        // Eighteen steps down reach the board's reset item; one more step reaches the alt board's
        // reset.
        for (int i = 0; i < 18; i++) {
            Emu.key(-2);
        }
        Emu.key(-5);
        assertEquals(0, GameUi.board.grid[3][3][0]);
        assertFalse(GameUi.board.dirty);
        assertEquals(1, GameUi.altBoard.grid[4][4][0]);
        keys(-2, -5);
        assertEquals(0, GameUi.altBoard.grid[4][4][0]);
        assertFalse(GameUi.altBoard.dirty);
    }

    /** The hub's other items send what their actions call; the server's answer shows. */
    @Test
    public void rules_caroItems() throws Exception {
        GameUi.clearScreen();
        final SaveListScreen hub = new SaveListScreen("gamer", "caro", 0);
        Emu.Cond board = new Emu.Cond() {
            public boolean holds() {
                return GameUi.current instanceof CaroScreen;
            }
        };
        Emu.Cond back = new Emu.Cond() {
            public boolean holds() {
                return GameUi.current == hub;
            }
        };
        GameUi.show(hub);
        // The held files list may already have entries from earlier tests; the expected value
        // below appends to it.
        String before = server("gamer", "files");
        keys(-6, -5, -5); // menu, resume: the own save
        assertTrue(until(board));
        Emu.key(-7);
        assertTrue(until(back));
        keys(-6, -5, -2, -5); // menu, open: the save's path
        assertTrue(until(board));
        Emu.key(-7);
        keys(-2, -5); // replay by name
        assertTrue(until(board));
        Emu.key(-7);
        // Pressing -6 with the field still blank keeps the dialog open, as its title shows.
        keys(-2, -2, -5); // open a typed name: blank keeps the dialog
        Emu.key(-6);
        assertEquals(Resources.get().deleteSaveTitle, dialog());
        type("old");
        Emu.key(-6);
        assertTrue(until(board));
        Emu.key(-7);
        // With seven slots the list is paged; picking "more" and then the first row of page 2
        // opens s5.
        Flags.slots = new String[] {"s0", "s1", "s2", "s3", "s4", "s5", "s6"};
        keys(-1, -5, -1, -5); // the saves list: the last row is "more", then the first of page 2
        assertEquals(3, hub.focusedItem.size());
        Emu.key(-5);
        assertTrue(until(board));
        Emu.key(-7);
        // The five opens add, in order, the own save, the save's path, the replay by name, the
        // typed "old" and s5; a comma joins them to earlier entries only when there were any.
        assertEquals(before + (before.length() > 0 ? "," : "") + "/0/1,/caro/0,gamer/0/0,old/0/0,s5/0/0", server("gamer", "files"));
        keys(-2, -2, -2, -2, -2, -2, -5); // ranking: the server's home text
        assertTrue(until(messageHas("gamer's home")));
    }

    /** No eggs; Back during the result timer gives +1 egg when the screen comes back; help; chat. */
    @Test
    public void rules_eggs() throws Exception {
        GameUi.eggCount = 0;
        menu(Flags.entriesLabel, "Smash the egg");
        TreasureGridScreen egg = (TreasureGridScreen) GameUi.current;
        // With no eggs the grid has no columns, and the shot draws that state.
        assertEquals(0, get(egg, "columnCount"));
        Emu.shot();
        GameUi.eggCount = 7;
        menu(Flags.entriesLabel, "Smash the egg");
        egg = (TreasureGridScreen) GameUi.current;
        final TreasureGridScreen e = egg;
        final int[] cells = (int[]) get(egg, "cellStates");
        Emu.Cond idle = new Emu.Cond() {
            public boolean holds() throws Exception {
                return ((Integer) get(e, "pendingState")).intValue() == 0;
            }
        };
        // Cracks cells from the first on until one starts the result timer, moving right only
        // after a cell without a prize.
        for (int k = 0; k < cells.length && ((Integer) get(egg, "timer")).intValue() == 0; k++) {
            Emu.key(-5);
            assertTrue(until(idle));
            if (cells[k] != 2) {
                Emu.key(-4);
            }
        }
        assertTrue("a prize egg (seeded draw)", ((Integer) get(egg, "timer")).intValue() > 0);
        Emu.key(-7); // back during the result timer
        assertNotSame(egg, GameUi.current);
        // Showing the same screen again brings the dialog for the egg held back while the timer
        // ran; confirming it adds that egg.
        GameUi.show(egg);
        assertTrue(until(new Emu.Cond() {
            public boolean holds() throws Exception {
                return dialog() != null && dialog().endsWith("1 tr\u1ee9ng Ola");
            }
        }));
        int n = GameUi.eggCount;
        Emu.key(-5);
        assertEquals(n + 1, GameUi.eggCount);
        assertEquals(String.valueOf(n + 1), stored(30));
        Emu.key(35);
        keys(-6, -5); // help: its page
        assertTrue(until(messageHas("Help: smash the egg")));
        Emu.key(35);
        keys(-6, -2, -5); // chat: the room
        // The chat room's join reply sets busyUntil back to 0.
        assertTrue("joined: the reply ends the loading", until(new Emu.Cond() {
            public boolean holds() throws Exception {
                return ((Long) get(GameUi.class, "busyUntil")).longValue() == 0;
            }
        }));
    }

    /** The hub's Set title: the top list's name form afresh; Save: the entry stored, the save titled with it. */
    @Test
    public void rules_hubNameAndSave() throws Exception {
        GameUi.clearScreen();
        SaveListScreen hub = new SaveListScreen("gamer", "caro", 0);
        GameUi.show(hub);
        // Five steps up reach the Set title item.
        keys(-1, -1, -1, -1, -1, -5);
        assertEquals(Resources.get().nameSetTitle, dialog());
        type("ann");
        Emu.key(-6);
        assertEquals("ann", AppState.nickname);
        GameUi.show(hub = new SaveListScreen("gamer", "caro", 0));
        // Nine steps down from a new hub reach Save.
        keys(-2, -2, -2, -2, -2, -2, -2, -2, -2, -5);
        type("hello");
        Emu.key(-6);
        assertTrue(until(messageHas(Resources.get().savedText)));
        // The typed title becomes the hub's name.
        assertEquals("hello", hub.name);
    }

    /**
     * A condition for the caro screen with exactly own stones of side 1 and other stones of side
     * 2.
     */
    static Emu.Cond board(final int own, final int other) {
        return new Emu.Cond() {
            public boolean holds() {
                return GameUi.current instanceof CaroScreen && count(GameUi.board, 1) == own && count(GameUi.board, 2) == other;
            }
        };
    }

    static int count(Board b, int who) {
        int n = 0;
        // Scans all 40 × 40 cells, counting those whose layer 0 holds who.
        for (int i = 0; i < 40; i++) {
            for (int j = 0; j < 40; j++) {
                n += b.grid[i][j][0] == who ? 1 : 0;
            }
        }
        return n;
    }
}
