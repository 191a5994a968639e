package unnamed;

import static org.junit.Assert.*;

import java.io.ByteArrayInputStream;
import java.io.DataInputStream;
import java.lang.reflect.Field;
import java.util.Vector;

import javax.microedition.lcdui.Image;
import javax.microedition.midlet.MIDlet;
import javax.microedition.rms.RecordStore;

import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.FixMethodOrder;
import org.junit.Test;
import org.junit.runners.MethodSorters;
import org.microemu.MIDletBridge;

/**
 * Issue 3: main menu (J15), viewer (J20), about (J41), settings (J42), presence (J43), dialogs (J47)
 * and exit (J06, last). The server is a recorder on a loopback port: the requests the items send.
 */
@FixMethodOrder(MethodSorters.NAME_ASCENDING)
public class UiTest {
    static final Vector packets = new Vector();
    static final Resources R = Resources.getInstance();

    @org.junit.Rule
    public org.junit.rules.Timeout timeout = org.junit.rules.Timeout.seconds(30);

    @BeforeClass
    public static void boot() throws Exception {
        final java.net.ServerSocket ss = new java.net.ServerSocket(0);
        Thread t = new Thread() {
            public void run() {
                try {
                    final DataInputStream in = new DataInputStream(ss.accept().getInputStream());
                    while (true) {
                        packets.addElement(Packet.read(in));
                    }
                } catch (Exception e) {
                }
            }
        };
        t.setDaemon(true);
        t.start();
        Emu.home(ss.getLocalPort());
    }

    @Before
    public void home() throws Exception {
        GameUi.showHome();
        GameUi.clearScreen();
        Emu.flush();
        Thread.sleep(100);
        packets.removeAllElements();
    }

    static Object get(Class c, Object o, String name) throws Exception {
        Field f = c.getDeclaredField(name);
        f.setAccessible(true);
        return f.get(o);
    }

    static String dialog() throws Exception {
        return (String) get(GameUi.class, null, "dlgText");
    }

    static String message() throws Exception {
        return (String) get(GameUi.class, null, "message");
    }

    /** Opens the soft-key bar as a list and runs row i. */
    static void bar(int i) throws Exception {
        Emu.key(-6);
        pick(i);
    }

    /** Moves down i rows of the open pop-up and runs that row. */
    static void pick(int i) throws Exception {
        for (; i > 0; i--) {
            Emu.key(-2);
        }
        Emu.key(-5);
    }

    /** The row of the open pop-up whose label starts with that text. */
    static int row(String label) {
        MenuItemList m = GameUi.current.activeMenu;
        for (int i = 0; i < m.size(); i++) {
            if (m.get(i).label.startsWith(label)) {
                return i;
            }
        }
        throw new AssertionError("no row " + label);
    }

    /** Waits for a request with that id (-1: any); returns its first field. */
    static String request(final int id) throws Exception {
        final String[] got = new String[1];
        Emu.waitFor(new Emu.Cond() {
            public boolean holds() {
                for (int i = 0; i < packets.size(); i++) {
                    if (id < 0 || ((Packet) packets.elementAt(i)).id == id) {
                        got[0] = ((Packet) packets.elementAt(i)).get(0);
                        return true;
                    }
                }
                return false;
            }
        }, 3000);
        return got[0];
    }

    /** The value of a slot as written in the settings store. */
    static String stored(int slot) throws Exception {
        RecordStore rs = RecordStore.openRecordStore("olasettings", false);
        DataInputStream in = new DataInputStream(new ByteArrayInputStream(rs.getRecord(1)));
        rs.closeRecordStore();
        String v = null;
        for (int n = in.readShort(); n > 0; n--) {
            int s = in.readShort();
            String x = in.readUTF();
            if (s == slot) {
                v = x;
            }
        }
        return v;
    }

    static int menuY() throws Exception {
        return ((Integer) get(Layout.class, GameUi.current, "menuY")).intValue();
    }

    // ---- J15 main menu ----

    @Test
    public void a1_j15_barItemsOpenTheirSubmenusAtTheComputedRows() throws Exception {
        MainMenuForm f = (MainMenuForm) GameUi.current;
        String[] labels = {R.menu, R.aboutLabel, R.jg, R.optionsLabel, R.bR, R.showLabel, R.helpLabel, R.lockLabel};
        int[] rows = {f.sectionOneY, f.sectionTwoY, f.folderY, -1, -1, -1, -1};
        assertEquals(labels.length, f.topMenu.size());
        assertEquals(f.sectionOneY, GameUi.screenHeight - Layout.bottomMargin - 8 * f.rowHeight);
        for (int i = 0; i < rows.length; i++) {
            home();
            assertEquals(labels[i], f.topMenu.get(i).label);
            bar(i);
            f = (MainMenuForm) GameUi.current;
            assertEquals(labels[i], 1, f.menuState);
            assertNotSame(f.topMenu, f.activeMenu);
            assertEquals(labels[i], rows[i], menuY());
            Emu.key(-7);
            assertEquals(0, f.menuState);
        }
        home();
        bar(7);     // lock: asks first
        assertEquals(R.confirmTitle, dialog());
    }

    @Test
    public void a2_j15_submenuItemsRunTheirActions() throws Exception {
        GameUi.pages = new Image[] {Image.createImage(2, 2), Image.createImage(3, 3)};
        GameUi.pageIndex = 1;
        bar(0);
        pick(row(R.fh));    // my profile: the Me screen, on its first photo page
        assertTrue(GameUi.current instanceof MapScreen);
        assertSame(GameUi.pages[0], Session.mapImage);
        home();
        bar(0);
        pick(row(R.iG));    // browser: asks the server for the home page
        assertNotNull(request(-1));
        home();
        bar(0);
        pick(row(R.bN));    // Yahoo list: asks the server for it
        assertEquals("yahoo", request(49));
        home();
        bar(0);
        pick(row(R.jO));    // players: the grouped user list
        assertTrue(GameUi.current instanceof CharacterSelectScreen);
        home();
        bar(1);
        pick(row(R.aB));    // my account
        assertEquals("account", request(49));
        home();
        Emu.key(-6);
        pick(2);
        assertSame(MainMenuForm.kenItem, GameUi.current.activeMenu.get(0));
        pick(0);            // the status header (kenItem): a list refresh, the pop-up closes
        assertEquals(0, GameUi.current.menuState);
        assertNull(dialog());
        bar(5);
        pick(row(R.cX));    // logged out: Online connects (no user yet: the login screen)
        assertEquals(R.loginTitle, dialog());
    }

    // ---- J41 about ----

    @Test
    public void b_j41_aboutItemShowsAbout() throws Exception {
        bar(1);
        pick(row(R.aboutLabel));
        assertTrue(message(), message().startsWith(R.aboutLabel));
        assertTrue(GameUi.current instanceof MainMenuForm);
    }

    // ---- J20 viewer ----

    static MapScreen viewer(int mode) throws Exception {
        Image[] pages = {Image.createImage(400, 400), Image.createImage(400, 400), Image.createImage(400, 400)};
        GameUi.pages = pages;
        GameUi.pageIndex = 0;
        Session.mapImage = pages[0];
        if (mode == 1) {    // a search reply (ViewReplies): the found user with own and his Ken
            AppController.getInstance().handle(new Packet(94).add("ok").add("").add("bob").add(7).add(1234).add(5678));
        } else if (mode == 2) {     // a user's profile
            GameUi.openProfile("bob");
        } else {            // mode 0 (a received item) has no path: by hand
            GameUi.openProfile("bob", 0);
        }
        Emu.flush();
        return (MapScreen) GameUi.current;
    }

    static int at(MapScreen s, String f) throws Exception {
        return ((Integer) get(MapScreen.class, s, f)).intValue();
    }

    @Test
    public void c1_j20_viewerPansRotatesPagesAndExits() throws Exception {
        MapScreen s = viewer(0);
        int x = at(s, "imageX"), y = at(s, "imageY");
        Emu.key(54);
        assertEquals(x - 20, at(s, "imageX"));
        Emu.key(52);
        assertEquals(x, at(s, "imageX"));
        Emu.key(56);
        assertEquals(y - 20, at(s, "imageY"));
        Emu.key(50);
        assertEquals(y, at(s, "imageY"));
        Emu.key(49);
        assertEquals(3, at(s, "imageFlip"));
        Emu.key(51);
        assertEquals(0, at(s, "imageFlip"));
        Emu.key(35);
        assertSame(GameUi.pages[1], Session.mapImage);
        Emu.key(42);
        assertSame(GameUi.pages[0], Session.mapImage);
        MIDletBridge.getMIDletAccess(MIDletBridge.getCurrentMIDlet()).getDisplayAccess().pointerPressed(s.width - 2, s.height / 2);
        Emu.flush();
        assertSame("a tap at the right edge pages on", GameUi.pages[1], Session.mapImage);
        MIDletBridge.getMIDletAccess(MIDletBridge.getCurrentMIDlet()).getDisplayAccess().pointerPressed(2, s.height / 2);
        Emu.flush();
        assertSame("the left edge pages back", GameUi.pages[0], Session.mapImage);
        // exit prompt: no closes it, yes leaves to state 9 (the screen before)
        for (int yes = 0; yes < 2; yes++) {
            bar(0);
            pick(row(R.exitLabel));
            assertEquals(R.exitPrompt, dialog());
            Emu.key(yes == 1 ? -6 : -7);
            assertNull(dialog());
            assertEquals(yes == 0, GameUi.current == s);
        }
        assertEquals(9, GameUi.state);
        assertTrue(GameUi.current instanceof MainMenuForm);
    }

    @Test
    public void c2_j20_modesShowTheirItemsAndMode1BothKen() throws Exception {
        String[][] items = {{R.okLabel, R.startLabel, R.infoLabel}, {R.challengeLabel, R.duelLabel, R.okLabel}, {R.okLabel, R.infoLabel, R.acceptLabel}};
        for (int mode = 0; mode < 3; mode++) {
            MapScreen s = viewer(mode);
            Vector labels = new Vector();
            for (int i = 0; i < s.topMenu.size(); i++) {
                labels.addElement(s.topMenu.get(i).label);
            }
            for (int i = 0; i < items[mode].length; i++) {
                assertTrue(mode + ": " + labels, labels.contains(items[mode][i]));
            }
            assertEquals(mode == 1, labels.contains(R.duelLabel));
            assertEquals(mode == 0, labels.contains(R.startLabel));
            // mode 1 draws the two Ken lines in the top-left box; the others leave it white (blank image)
            Image img = Emu.shot();
            int[] px = new int[60 * 2 * StringUtil.smallFont.getHeight()];
            img.getRGB(px, 0, 60, 3, 3, 60, 2 * StringUtil.smallFont.getHeight());
            int dark = 0;
            for (int i = 0; i < px.length; i++) {
                dark += (px[i] & 0xff) < 0x80 ? 1 : 0;
            }
            assertEquals("mode " + mode, mode == 1, dark > 20);
        }
        assertEquals(1234, GameUi.ownKen);
        assertEquals(5678, GameUi.otherKen);
    }

    // ---- J42 settings ----

    static SettingsForm.Choice choice(SettingsForm f, int i) throws Exception {
        return ((SettingsForm.Choice[]) get(SettingsForm.class, f, "choices"))[i];
    }

    @Test
    public void d1_j42_settingsChangeAndPersist() throws Exception {
        GameUi.openSettings();
        SettingsForm f = (SettingsForm) GameUi.current;
        assertTrue(GameUi.soundEnabled);
        Emu.key(54);            // sound: on -> off
        assertFalse(GameUi.soundEnabled);
        assertEquals("0", stored(Statistics.SOUND));
        Emu.key(-2);
        Emu.key(54);            // volume: mute -> low
        assertEquals(R.settingsNotice, message());
        Emu.key(-5);            // closes the notice
        assertEquals("1", stored(Statistics.VOLUME));
        // a new form (as after a restart) reads the stored values
        f = new SettingsForm();
        assertEquals(1, choice(f, 0).selected);
        assertEquals(1, choice(f, 1).selected);
        // clear: every option off; reset: the first-run values
        GameUi.show(f);
        bar(2);
        assertFalse(GameUi.soundEnabled || Flags.vibrate || Flags.backlight || GameUi.onlineEnabled);
        GameUi.clearScreen();
        bar(3);
        GameUi.clearScreen();
        assertTrue(GameUi.soundEnabled && GameUi.smoothScroll && !Flags.vibrate && !Flags.backlight && !GameUi.onlineEnabled);
        assertEquals(0, Flags.language);
        assertEquals("1", stored(Statistics.SOUND));
        // the options screen's item turns sound on, or stops it
        bar(5);
        assertTrue(GameUi.current instanceof OptionsScreen);
        Emu.key(-6);
        assertFalse(GameUi.soundEnabled);
        Emu.key(-6);
        assertTrue(GameUi.soundEnabled);
        Emu.key(-6);
        Emu.key(-7);            // back: the settings row shows the change
        assertEquals(1, choice(f, 0).selected);
        // app.buddy's options command opens the same form
        app.buddy.AppState.openOptions();
        assertTrue(GameUi.current instanceof SettingsForm);
    }

    /** The value an option's flag has now, as a number. */
    static int flag(int option) {
        boolean[] b = {GameUi.soundEnabled, false, Flags.vibrate, Flags.backlight, GameUi.nightMode, Flags.notifyEnabled,
            GameUi.onlineEnabled, Flags.autoSave, Flags.saveHistory, Flags.keyLock, GameUi.smoothScroll};
        return option == 1 ? Integer.parseInt(Statistics.values[Statistics.VOLUME])
                : option == 11 ? Flags.quality : option == 13 ? Flags.language : option == 12 ? (Flags.trackEnabled ? 1 : 0)
                : b[option] ? 1 : 0;
    }

    @Test
    public void d2_j42_optionActionsFollowTheirIndexRules() throws Exception {
        SettingsForm f = new SettingsForm();
        // what index 7 leaves: -1 = flag unchanged, else the value it sets
        int[] other = {0, 7, -1, -1, -1, -1, 0, -1, 0, -1, 0, 1, -1, 3};
        for (int o = 0; o < 14; o++) {
            SettingsForm.Choice c = choice(f, o);
            boolean onOff = o != 1 && o != 11 && o != 13;
            for (int start = 0; start < 2; start++) {
                c.selected = start;
                c.action.run();
                assertEquals("option " + o + " index " + start, onOff ? 1 - start : start, flag(o));
                c.selected = 7;
                c.action.run();
                assertEquals("option " + o + " index 7", other[o] < 0 ? (onOff ? 1 - start : start) : other[o], flag(o));
            }
        }
        GameUi.clearScreen();
    }

    // ---- J43 presence ----

    @Test
    public void e1_j43_presenceStoredOnlyWhenChanged() throws Exception {
        Statistics.values[19] = "0";
        Statistics.getInstance().save();
        GameUi.openSettings();
        bar(4);                 // status: the startup presence screen
        assertTrue(GameUi.current instanceof SettingsScreen);
        Emu.key(-5);            // online -> appear offline
        Emu.key(-6);            // OK: asks
        assertEquals(R.saveSettingsPrompt, dialog());
        Emu.key(-6);            // yes
        assertNull(dialog());
        assertEquals("1", stored(19));
        assertNotNull(request(-1));
        // unchanged: nothing written (a slot changed in memory only stays unwritten)
        Statistics.values[45] = "x";
        GameUi.show(new SettingsScreen());
        Emu.key(-6);
        Emu.key(-6);
        assertEquals("0", stored(45));
        Statistics.values[45] = "0";
        // no: nothing changes
        GameUi.show(new SettingsScreen());
        Emu.key(-5);
        Emu.key(-6);
        Emu.key(-7);
        assertNull(dialog());
        assertEquals("1", Statistics.values[19]);
    }

    @Test
    public void e2_j43_lockItemStoresSlot18() throws Exception {
        Statistics.values[18] = "1";
        Statistics.getInstance().save();
        bar(7);
        Emu.key(-6);            // yes: the menu's selection (row 0) is "unlocked"
        assertNull(dialog());
        assertEquals("0", stored(18));
        assertNotNull(request(-1));
    }

    // ---- J47 dialogs ----

    @Test
    public void f_j47_dialogOkCancelAndBlankInput() throws Exception {
        bar(1);
        pick(row(R.P));         // delete account: a password line
        String text = dialog();
        assertEquals(R.ci, text);
        Emu.key(-6);            // OK with a blank line: the dialog stays, with a notice
        assertEquals(text, dialog());
        assertEquals(R.bq, message());
        Emu.key(-5);
        Emu.key(48);            // a space only
        assertEquals(" ", GameUi.inputBox.getText());
        Emu.key(-6);
        assertEquals(text, dialog());
        Emu.key(-5);
        Emu.key(-7);            // cancel: closed, nothing sent
        assertNull(dialog());
        assertTrue(GameUi.current instanceof MainMenuForm);
        Thread.sleep(200);
        assertTrue(packets.isEmpty());
        bar(1);
        pick(row(R.P));
        Emu.key(50);            // "a"
        Emu.key(-6);            // OK runs slot 0's action: the request is sent
        assertNull(dialog());
        assertNotNull(request(-1));
    }

    // ---- J06 exit (last: it ends the MIDlet) ----

    @Test
    public void z_j06_exitItemEndsTheMidlet() throws Exception {
        final MIDlet m = MIDletBridge.getCurrentMIDlet();
        for (int b = 2; b <= 5; b += 2) {
            home();
            bar(b == 2 ? 2 : b == 4 ? 4 : 5);
            assertSame(MainMenuScreen.exitButton, GameUi.current.activeMenu.get(row(R.exitLabel)));
            Emu.key(-7);
        }
        // the emulator would end this JVM with the MIDlet: it starts its launcher instead
        Field keep = org.microemu.app.Common.class.getDeclaredField("exitOnMIDletDestroy");
        keep.setAccessible(true);
        keep.setBoolean(MIDletBridge.getMicroEmulator(), false);
        home();
        bar(2);
        for (int i = row(R.exitLabel); i > 0; i--) {
            Emu.key(-2);
        }
        MIDletBridge.getMIDletAccess(m).getDisplayAccess().keyPressed(-5);
        for (int i = 0; i < 60 && MIDletBridge.getCurrentMIDlet() == m; i++) {
            Thread.sleep(50);
        }
        assertNotSame("destroyed", m, MIDletBridge.getCurrentMIDlet());
    }
}
