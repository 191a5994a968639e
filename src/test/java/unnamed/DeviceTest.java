package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static unnamed.Emu.*;


import javax.microedition.lcdui.Alert;
import javax.microedition.lcdui.Displayable;
import javax.microedition.lcdui.Form;
import javax.microedition.lcdui.StringItem;
import javax.microedition.lcdui.TextBox;
import javax.microedition.lcdui.TextField;
import javax.microedition.rms.RecordStore;

import org.junit.BeforeClass;
import org.junit.FixMethodOrder;
import org.junit.Test;
import org.junit.runners.MethodSorters;

import org.microemu.MIDletBridge;
import org.microemu.cldc.sms.Connection;

/**
 * Issue 8, jobs that end outside the app: the voice clip (J35), the SMS request and notes of a
 * messenger contact (J36), the browser notices (J40; the last test, as the app exits). Logged in
 * as "dev" with the buddy "bob".
 */
@FixMethodOrder(MethodSorters.NAME_ASCENDING)
public class DeviceTest {
    /**
     * The app's resource strings, used to find menu items and commands by their labels.
     */
    private static final Resources R = Resources.get();

    @BeforeClass
    public static void boot() throws Exception {
        Emu.loginWithBob("dev");
    }

    @Test
    public void a_j35VoiceClipIsSentAndSaved() throws Exception {
        recordOnOwnProfile();
        Emu.command(R.send);
        type("bob");
        Emu.key(-6);
        assertTrue(Emu.waitFor(new Emu.Cond() {
            public boolean holds() throws Exception {
                return held("bob", "clips").startsWith("dev: 1 chunks, ");
            }
        }, 5000));
        await("Sent to bob");
        recordOnOwnProfile();
        Emu.command(R.saveLabel);
        type("clip");
        Emu.key(-6);
        assertEquals(R.savedMessage, ui("message"));
        assertTrue(Emu.waitFor(new Emu.Cond() {
            public boolean holds() throws Exception {
                return "clip".equals(held("dev", "clips"));
            }
        }, 3000));
        // The saved clip lives in the app's record store: record 1 holds the audio and record 2
        // its name.
        RecordStore rs = RecordStore.openRecordStore(RecordForm.savePath, false);
        // The first five bytes are the AMR file header, so the stored data is an AMR file.
        assertEquals("#!AMR", new String(rs.getRecord(1), 0, 5));
        assertEquals("clip", new String(rs.getRecord(2)));
        rs.closeRecordStore();
        Emu.key(-7);
    }

    /** My profile, Info, Mail: the voice form; Record, then stop after about 300 ms. */
    private static void recordOnOwnProfile() throws Exception {
        home();
        Emu.pick(R.ey);
        Emu.pick(R.fh);
        Emu.pick(R.infoLabel);
        Emu.pick(R.mailLabel);
        // The current display is the recording form, titled with the user's own name.
        final Form f = (Form) Emu.display().getCurrent();
        assertEquals("dev", f.getTitle());
        Emu.command(R.startLabel);
        // Recording runs between the start and OK commands, so this sleep sets the clip's length.
        Thread.sleep(300);
        Emu.command(R.okLabel);
        // Once recording stops, the form holds a single text item ending in " (ms)"; waiting for
        // that shape means the text is read only when complete.
        assertTrue(Emu.waitFor(new Emu.Cond() {
            public boolean holds() {
                return f.size() == 1 && f.get(0) instanceof StringItem
                        && ((StringItem) f.get(0)).getText().endsWith(" (ms)");
            }
        }, 3000));
        String text = ((StringItem) f.get(0)).getText();
        // The number sits between the size label plus one separator character and "KB"; for
        // example, the label, one character, then "12KB" parses to 12.
        int kb = Integer.parseInt(text.substring(R.sizeLabel.length() + 1, text.indexOf("KB")));
        // Integer division of the recorded bytes by 1024 must match the shown size; for example,
        // 12800 bytes gives 12.
        assertEquals(((RecordForm) f).recordedData.length / 1024, kb);
        // The time label followed by a space must appear somewhere after the start of the text.
        assertTrue(text.indexOf(R.timeLabel + " ") > 0);
    }

    @Test
    public void b_j36SmsRequestAndNotesOfAMessengerContact() throws Exception {
        home();
        Emu.pick(R.ey);
        Emu.pick(R.bN);
        // The pop-up must hold exactly one item, bob, the only buddy.
        assertTrue(Emu.waitFor(new Emu.Cond() {
            public boolean holds() {
                return GameUi.current.menuState != 0 && GameUi.current.activeMenu.size() == 1;
            }
        }, 3000));
        Emu.pick("bob");
        BuddyScreen screen = (BuddyScreen) Emu.display().getCurrent();
        Emu.command(R.send);
        Form form = (Form) Emu.display().getCurrent();
        Emu.command(R.okLabel);
        // Pressing OK with the empty text field is refused with an alert.
        assertEquals(R.invalidText, ((Alert) Emu.display().getCurrent()).getString());
        // The alert replaced the form, so the form is put back, and the flush lets the display
        // switch before the field is filled.
        Emu.display().setCurrent(form);
        Emu.flush();
        ((TextField) form.get(0)).setString("hello");
        Emu.command(R.okLabel);
        assertTrue(Emu.waitFor(new Emu.Cond() {
            public boolean holds() {
                Displayable d = Emu.display().getCurrent();
                return d instanceof Alert && R.failedText.equals(((Alert) d).getString());
            }
        }, 10000));
        assertEquals("8231 olam 39 4 hello 7 dev 24 bob", Connection.sent.lastElement());
        Emu.display().setCurrent(screen);
        Emu.flush();
        Emu.command(R.infoLabel);
        // Info opens a text box for the contact's notes.
        TextBox box = (TextBox) Emu.display().getCurrent();
        box.setString("note1");
        Emu.command(R.saveLabel);
        // Clearing the box first shows that Load really brings "note1" back.
        box.setString("");
        Emu.command(R.loadLabel);
        assertEquals("note1", box.getString());
        Emu.command(R.okLabel);
        assertEquals(R.savedText, ((Alert) Emu.display().getCurrent()).getString());
        // bob's socket sends request 30 for dev's entries, polling until the note is among them.
        assertTrue(Emu.waitFor(new Emu.Cond() {
            public boolean holds() throws Exception {
                return java.util.Arrays.asList(ask(30, "dev")).contains("note1");
            }
        }, 3000));
        // the store's reply lists the own entries in a pop-up (it must land before the next test)
        assertTrue(Emu.waitFor(() -> GameUi.current.menuState != 0 && "note1".equals(GameUi.current.activeMenu.get(0).label), 3000));
    }

    /** A web address typed on the links page: the server's link notice; Continue opens it and the app exits. */
    @Test
    public void z_j40BrowserNoticesOpenTheUrlAndExit() throws Exception {
        home();
        Emu.pick(R.ey);
        Emu.pick(R.iG);
        assertTrue(Emu.waitFor(() -> GameUi.current instanceof BookmarkMenu, 3000));
        Emu.pick(R.optionsLabel);
        Emu.pick(R.iG);
        type("http://ola.example/x");
        Emu.key(-6);
        assertTrue(Emu.waitFor(dialog("Open http://ola.example/x in the browser?"), 3000));
        // Emu.start returns the running MIDlet once one exists; only a press is sent, because
        // Emu.key would also release the key and flush on a display that is going away.
        MIDletBridge.getMIDletAccess(Emu.start(0)).getDisplayAccess().keyPressed(-6);
        // the MIDlet is gone: no more waiting on its display
        for (int i = 0; i < 60 && MIDletBridge.getCurrentMIDlet() instanceof com.mg.ola.me.main.OlaMEMIDlet; i++) {
            Thread.sleep(50);
        }
        // Emu.urls holds each URL that the emulator reported through its message listener.
        assertTrue(Emu.urls.contains("http://ola.example/x"));
        assertFalse(MIDletBridge.getCurrentMIDlet() instanceof com.mg.ola.me.main.OlaMEMIDlet);
    }

    private static void home() throws Exception {
        // Clearing the screen and showing home run on the event thread, and flush waits for them,
        // so the next pick sees the home screen.
        Emu.display().callSerially(new Runnable() {
            public void run() {
                GameUi.clearScreen();
                GameUi.showHome();
            }
        });
        Emu.flush();
    }

    private static Emu.Cond dialog(final String text) {
        // A condition for waitFor that compares GameUi's dialog text, read by reflection, with the
        // given text.
        return new Emu.Cond() {
            public boolean holds() throws Exception {
                return text.equals(ui("dlgText"));
            }
        };
    }
}
