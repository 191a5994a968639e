/*
 * Drives one emulated MIDlet, launched in the first test, through registration, login, password
 * change, account deletion, logout and help pages against the server whose port Emu.server()
 * gives. NAME_ASCENDING order matters because the tests share the app and the server's accounts:
 * "abc" is registered in a, its password is changed in e, and it is deleted and registered again
 * in f, while "xyz" is created in h and used in i and j. The helpers read GameUi's static fields
 * by reflection to see the message, dialog and busy state, and they drive the screens with Emu key
 * codes.
 */
package unnamed;

import static org.junit.Assert.*;

import java.io.File;
import java.lang.reflect.Constructor;
import java.lang.reflect.Field;

import javax.microedition.lcdui.Alert;
import javax.microedition.lcdui.Command;

import org.junit.BeforeClass;
import org.junit.FixMethodOrder;
import org.junit.Test;
import org.junit.runners.MethodSorters;
import org.microemu.MIDletBridge;

import com.mg.ola.me.main.OlaMEMIDlet;

/** J04 register, J03 log in / reconnect, J07 password, J05 log out, J08 delete account, J41 help pages: one MIDlet, in order. */
@FixMethodOrder(MethodSorters.NAME_ASCENDING)
public class NetTest {
    static final Resources R = Resources.get();

    @BeforeClass
    public static void boot() throws Exception {
        // Runs once, before any test, so every test shares what Emu.home sets up with this server
        // port.
        Emu.home(Emu.server());
    }

    static Object ui(String name) throws Exception {
        // getDeclaredField plus setAccessible reads the field even if it is not public, and
        // get(null) works only because these fields are static.
        Field f = GameUi.class.getDeclaredField(name);
        f.setAccessible(true);
        return f.get(null);
    }

    static String dialog() throws Exception {
        return (String) ui("dlgText");
    }

    static String message() throws Exception {
        return (String) ui("message");
    }

    static boolean busy() throws Exception {
        // The tests treat a false result as proof that no request went to the server, for example
        // after a form's own checks refuse an input.
        return ((Long) ui("busyUntil")).longValue() > System.currentTimeMillis();
    }

    /** Waits for this message (or fails), then closes it with a key. */
    static void expectMessage(final String text) throws Exception {
        // Polls for up to 5000 ms. The failure text repeats the message actually shown, so a wrong
        // text is easier to spot than a timeout.
        boolean seen = Emu.waitFor(new Emu.Cond() {
            public boolean holds() throws Exception {
                return text.equals(message());
            }
        }, 5000);
        assertTrue("message '" + text + "', got '" + message() + "'", seen);
        Emu.key(-5);
    }

    /** Types into the focused dialog line: letters as such, digits in 123 mode (#). */
    static void type(String s) throws Exception {
        for (int i = 0; i < s.length(); i++) {
            char c = s.charAt(i);
            // A digit is wrapped in two # presses (key 35), which switch to 123 mode and back, so
            // letters after it are still typed as letters. For example, "ab1" sends 'a', 'b', 35,
            // '1', 35.
            if (Character.isDigit(c)) {
                Emu.key(35);
                Emu.key(c);
                Emu.key(35);
            } else {
                Emu.key(c);
            }
        }
    }

    /** Types one text per dialog line (down between them) and presses the left soft key. */
    static void fill(String[] lines) throws Exception {
        for (int i = 0; i < lines.length; i++) {
            // Down is pressed only between lines. For three lines the keys are: type, down, type,
            // down, type, then the left soft key (-6) submits.
            if (i > 0) {
                Emu.key(-2);
            }
            type(lines[i]);
        }
        Emu.key(-6);
    }

    /** Opens the bar and runs the items whose actions are these classes, one submenu after the other. */
    static void choose(Class[] path) throws Exception {
        // The layout is captured before the bar opens, and its activeMenu is read again at each
        // level so that it gives the submenu that -5 just opened.
        Layout l = GameUi.current;
        // A message or dialog on screen would take the -6 key itself, so the menu would never
        // open.
        assertNull("no message over the screen", message());
        assertNull("no dialog over the screen", dialog());
        Emu.key(-6);
        for (int p = 0; p < path.length; p++) {
            int i = 0;
            // i counts the down presses, so it always indexes the highlighted item. The first item
            // whose action is an instance of path[p] is the one selected.
            while (!path[p].isInstance(l.activeMenu.get(i).action)) {
                i++;
                Emu.key(-2);
            }
            Emu.key(-5);
        }
    }

    static void waitScreen(final Class c) throws Exception {
        assertTrue(c.getName(), Emu.waitFor(new Emu.Cond() {
            public boolean holds() {
                return c.isInstance(GameUi.current);
            }
        }, 5000));
    }

    static void waitLogin() throws Exception {
        assertTrue("login screen", Emu.waitFor(new Emu.Cond() {
            public boolean holds() throws Exception {
                // Requires both the login dialog title and the main menu behind it; the title
                // alone could be left over from another screen.
                return R.loginTitle.equals(dialog()) && GameUi.current instanceof MainMenuForm;
            }
        }, 5000));
    }

    /** Logs in through the login screen; true when the main menu shows this user. */
    static boolean login(final String user, String pass) throws Exception {
        // The login screen is opened only when it is not already up, so a retry after a refused
        // login types into the same dialog.
        if (!R.loginTitle.equals(dialog())) {
            GameUi.showLogin();
        }
        fill(new String[] {user, pass});
        return Emu.waitFor(new Emu.Cond() {
            public boolean holds() throws Exception {
                // The dialog must be gone as well, so a refused login returns false only after the
                // full 5000 ms wait.
                return user.equals(AppController.userName) && GameUi.current instanceof MainMenuForm && !R.loginTitle.equals(dialog());
            }
        }, 5000);
    }

    /** An account's first login: the server's new-version notice (J40); Cancel closes it. */
    static void newVersionNotice() throws Exception {
        // -7 is the Cancel key here, and the dialog must be gone afterwards.
        assertTrue(Emu.waitFor(() -> "A new version of Ola is out. Download it?".equals(dialog()), 3000));
        Emu.key(-7);
        assertNull(dialog());
    }

    static OptionsForm registerForm(String user, String pass) throws Exception {
        GameUi.showLogin();
        // On the login screen, -4 then -5 picks Register, which leaves the OptionsForm as the
        // current displayable for the cast below.
        Emu.key(-4);                       // the login screen's Register
        Emu.key(-5);
        OptionsForm f = (OptionsForm) Emu.display().getCurrent();
        f.userNameField.setString(user);
        f.passwordField.setString(pass);
        f.fullNameField.setString("Alex Abc");
        f.emailField.setString("abc@example.com");
        f.phoneField.setString("0912345678");
        // Date(0) is the epoch, a fixed and valid birth date.
        f.birthDateField.setDate(new java.util.Date(0));
        submit(f);
        // The form is returned so that callers can correct a field and submit it again after an
        // alert.
        return f;
    }

    /** The form's Register command, as the soft key gives it. */
    static void submit(OptionsForm f) throws Exception {
        Field c = OptionsForm.class.getDeclaredField("registerCommand");
        c.setAccessible(true);
        // The command is dispatched through the display access just as a soft-key press would be,
        // then Emu.flush runs before the caller checks the result.
        MIDletBridge.getMIDletAccess(OlaMEMIDlet.instance).getDisplayAccess().commandAction((Command) c.get(f), f);
        Emu.flush();
    }

    /** The form's alert shows this text; dismissing it goes back to the form. */
    static void expectAlert(String text, OptionsForm f) throws Exception {
        Alert a = (Alert) Emu.display().getCurrent();
        assertEquals(text, a.getString());
        // Not busy means the form refused the input locally and sent nothing.
        assertFalse("nothing sent", busy());
        MIDletBridge.getMIDletAccess(OlaMEMIDlet.instance).getDisplayAccess().commandAction(Alert.DISMISS_COMMAND, a);
        Emu.flush();
        // Dismissing the alert must give back this same form object, with what was typed still in
        // it.
        assertSame(f, Emu.display().getCurrent());
    }

    @Test
    public void a_j04_registerFromTheLoginScreenLogsTheNewUserIn() throws Exception {
        OlaMEMIDlet.launch();              // the app starts at the login screen
        waitLogin();
        registerForm("Abc", "secret1");
        expectMessage("Registered");
        // The name was typed as "Abc" but is expected in lower case.
        assertEquals("abc", AppController.userName);   // the server's name for it: lower case
        assertTrue(GameUi.current instanceof MainMenuForm);
    }

    @Test
    public void b_j05_logoutFromTheMenuShowsTheLoginScreen() throws Exception {
        // Logout is reached through the bar item whose action is a SortLayoutCommand.
        choose(new Class[] {SortLayoutCommand.class, LogoutCommand.class});
        waitLogin();
        assertNull(AppController.userName);
    }

    @Test
    public void c_j03_loginShowsTheMainMenuWithTheBuddyList_wrongPasswordRefused() throws Exception {
        // A refused login takes the full 5 s timeout before returning false.
        assertFalse(login("abc", "wrong1"));
        expectMessage("Wrong user name or password");
        waitLogin();
        assertTrue(login("abc", "secret1"));
        expectMessage(R.connectedMessage);
        // "abc" logs in here for the first time, so the server's notice appears and must be closed
        // before the menu can be used.
        newVersionNotice();
        final Menu menu = ((MainMenuScreen) GameUi.current).getMenu();
        assertTrue("buddy list shown", Emu.waitFor(new Emu.Cond() {
            public boolean holds() {
                return menu.groups.length > 0 && "friends".equals(menu.groups[0].getName());
            }
        }, 5000));
        Emu.pick(R.ey);
        Emu.pick(R.bN);     // the empty Yahoo! list: the messenger web site offered (J40), the app stays
        assertTrue(Emu.waitFor(() -> "No Yahoo! contacts yet. Add them on the messenger web site?".equals(dialog()), 3000));
        // The left soft key accepts the offer, and Emu.urls records the web address the app asked
        // to open.
        Emu.key(-6);
        assertTrue(Emu.waitFor(() -> Emu.urls.contains("http://wap.messenger.example"), 3000));
    }

    @Test
    public void d_j03_connectOnTheCharacterListEntersTheLastCharacter() throws Exception {
        Contact c = new Contact();
        c.id = 7;
        // Entering character 7 once makes it the last character played, which the Connect action
        // on the list then picks.
        AppController.getInstance().enterCharacter(7);   // played before
        waitScreen(MapScreen.class);
        expectMessage("Character 7 entered");
        GameUi.show(new CharacterListScreen(new Contact[] {c}));
        choose(new Class[] {ConnectAction.class});
        waitScreen(MapScreen.class);                      // the character entered: its map
        expectMessage("Character 7 entered");
        assertEquals(7, GameUi.lastCharacterId);
        // Goes back home so that the next test's choose starts from the main menu.
        GameUi.showHome();
    }

    @Test
    public void e_j07_changePasswordThenOnlyTheNewOneLogsIn() throws Exception {
        choose(new Class[] {ResetLayoutCommand.class, ChangePasswordCommand.class});
        assertEquals(R.bW, dialog());
        // The three lines are the old password, the new one and its confirmation.
        fill(new String[] {"secret1", "newpass", "newpass"});
        expectMessage("Password changed");
        assertNull(dialog());
        // After this, only "newpass" may log in, which both login attempts below check.
        new LogoutCommand().run();
        waitLogin();
        assertFalse(login("abc", "secret1"));
        expectMessage("Wrong user name or password");
        assertTrue(login("abc", "newpass"));
        expectMessage(R.connectedMessage);
    }

    @Test
    public void f_j08_deleteAccountThenItCannotLogIn() throws Exception {
        choose(new Class[] {SectionLayoutCommand.class, DeleteAccountCommand.class});
        assertEquals(R.ci, dialog());
        // "newpass" is the password set in the previous test.
        fill(new String[] {"newpass"});
        expectMessage("Account deleted");
        waitLogin();
        assertFalse(login("abc", "newpass"));
        expectMessage("Wrong user name or password");
        // Re-registering the deleted name makes a new account, so its first login shows the notice
        // again.
        registerForm("abc", "secret1");      // the name again: a new account, whose first login gets the phone's notice
        expectMessage("Registered");
        new LogoutCommand().run();
        waitLogin();
        assertTrue(login("abc", "secret1"));
        expectMessage(R.connectedMessage);
        newVersionNotice();
        new LogoutCommand().run();
        waitLogin();
    }

    static String page(String file) throws Exception {
        // The expected page text is read from the file and trimmed, so a trailing newline in the
        // file does not break the equality check.
        return new String(java.nio.file.Files.readAllBytes(new File("stubs/pages/" + file + ".txt").toPath()), "UTF-8").trim();
    }

    @Test
    public void g_j41_helpItemsShowTheServersPages() throws Exception {
        GameUi.showHome();
        // Each help entry point must show its own page, and an unknown path gives "Page not
        // found".
        choose(new Class[] {ReorderLayoutCommand.class, OpenFaqAction.class});
        expectMessage(page("faq"));
        choose(new Class[] {ReorderLayoutCommand.class, HelpOlaKenAction.class});
        expectMessage(page("ola_help_2010_07_olaken2"));
        app.buddy.AppState.getHelpCommand().action.run();
        expectMessage(page("faq"));
        new OpenHelpAction(null).run();
        expectMessage(page("ola_help_2010_05_113"));
        new OpenHelpTopicAction(null).run();
        expectMessage(page("ola_help_2010_03_bc"));
        new HelpDapTrungAction(null).run();
        expectMessage(page("ola_help_2010_07_daptrung"));
        NetClient.getInstance().openPage("nothing/here");
        expectMessage("Page not found");
    }

    @Test
    public void h_registrationRules() throws Exception {
        // An empty user name or password gives R.bq, "abc12" is refused with R.by, and "secret2"
        // is accepted; none of the refusals sends a request.
        OptionsForm f = registerForm("", "secret1");
        expectAlert(R.bq, f);
        f.userNameField.setString("xyz");
        f.passwordField.setString("");
        submit(f);
        expectAlert(R.bq, f);
        f.passwordField.setString("abc12");
        submit(f);
        expectAlert(R.by, f);
        f.passwordField.setString("secret2");
        submit(f);
        expectMessage("Registered");
        new LogoutCommand().run();
        waitLogin();
        // "XYZ" is lower-cased to "xyz", the name registered just above, so the server refuses it.
        registerForm("XYZ", "secret3");     // lower-cased: taken
        expectMessage("User name taken");
        waitLogin();
        // the mode choice: 0 and 1 as such, the third choice is mode 3
        OptionsForm.getModeChoice(f).setSelectedIndex(2, true);
        f.itemStateChanged(OptionsForm.getModeChoice(f));
        assertEquals(3, OptionsForm.getMode(f));
        // the login screen: empty lines send nothing
        fill(new String[] {"xyz", ""});
        expectMessage(R.bq);
        assertEquals(R.loginTitle, dialog());
    }

    @Test
    public void i_passwordAndDeleteRules() throws Exception {
        GameUi.clearScreen();
        assertTrue(login("xyz", "secret2"));
        expectMessage(R.connectedMessage);
        newVersionNotice();
        // Each row holds the old, new and confirm lines and then the expected message; every row
        // is refused before anything is sent.
        String[][] bad = {{"", "abcdef", "abcdef", R.bq}, {"secret2", "", "abcdef", R.bq}, {"secret2", "abcdef", "", R.bq},
            {"secret2", "abcdef", "abcdeg", R.bA}, {"secret2", "abc12", "abc12", R.by}};
        for (int i = 0; i < bad.length; i++) {
            choose(new Class[] {ResetLayoutCommand.class, ChangePasswordCommand.class});
            fill(new String[] {bad[i][0], bad[i][1], bad[i][2]});
            assertFalse("nothing sent", busy());
            expectMessage(bad[i][3]);
            assertEquals("dialog stays", R.bW, dialog());
            GameUi.clearScreen();
        }
        choose(new Class[] {ResetLayoutCommand.class, ChangePasswordCommand.class});
        // When the old and new passwords are equal, the dialog closes with nothing sent.
        fill(new String[] {"secret2", "secret2", "secret2"});   // old = new: closes, sends nothing
        assertNull(dialog());
        assertFalse(busy());
        choose(new Class[] {ResetLayoutCommand.class, ChangePasswordCommand.class});
        // A wrong old password passes the local checks, so only the server's reply refuses it.
        fill(new String[] {"wrong22", "abcdef", "abcdef"});     // the server refuses a wrong old one
        expectMessage("Wrong password");
        GameUi.clearScreen();
        choose(new Class[] {SectionLayoutCommand.class, DeleteAccountCommand.class});
        fill(new String[] {""});
        expectMessage(R.bq);
        GameUi.clearScreen();
        choose(new Class[] {SectionLayoutCommand.class, DeleteAccountCommand.class});
        fill(new String[] {"wrong22"});
        expectMessage("Wrong password");
        // Neither failed delete logged the user out.
        assertEquals("xyz", AppController.userName);
    }

    @Test
    public void j_logoutVariantsAllEndAtTheLoginScreen() throws Exception {
        // Each of the four exits is run in turn; each must end at the login screen with no user.
        Action[] exits = {new SwitchAccountCommand(null), new LogoutAllCommand(), new LogoutAction(null), new ExitGameAction()};
        for (int i = 0; i < exits.length; i++) {
            assertTrue(login("xyz", "secret2"));
            expectMessage(R.connectedMessage);
            exits[i].run();
            waitLogin();
            assertNull(AppController.userName);
        }
        // cancel the login screen; the Account menu's Connect logs in again as the last user
        Emu.key(-7);
        assertNull(dialog());
        choose(new Class[] {ResetLayoutCommand.class, ConnectCommand.class});
        expectMessage(R.connectedMessage);
        assertEquals("xyz", AppController.userName);
        // app.buddy's ClearStateAction: clears the user store, says so, logs out
        assertTrue(login("xyz", "secret2"));
        expectMessage(R.connectedMessage);
        // Setting a non-zero quantity first makes the later reset to 0 visible.
        app.buddy.AppState.store.findItem("x", (short) 0).quantity = 3;
        // The class is loaded by name and its constructor made accessible, so it can be created
        // from this package.
        Constructor k = Class.forName("app.buddy.ClearStateAction").getDeclaredConstructor();
        k.setAccessible(true);
        ((Action) k.newInstance()).run();
        assertEquals(R.logoutMessage, message());
        assertEquals(0, app.buddy.AppState.store.findItem("x", (short) 0).quantity);
        waitLogin();
    }
}
