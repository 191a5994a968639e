package unnamed;

import static org.junit.Assert.*;

import java.io.ByteArrayInputStream;
import java.io.DataInputStream;
import java.lang.reflect.Field;

import javax.microedition.lcdui.Image;
import javax.microedition.rms.RecordStore;

import org.junit.BeforeClass;
import org.junit.FixMethodOrder;
import org.junit.Test;
import org.junit.runners.MethodSorters;

import com.mg.ola.me.main.OlaMEMIDlet;

import app.buddy.HelpScreen2;

/** J01 splash, J02 terms on first run, J15 the main menu's bar and submenus: one MIDlet, in order. */
@FixMethodOrder(MethodSorters.NAME_ASCENDING)
public class StartTest {

    @BeforeClass
    public static void boot() throws Exception {
        Emu.start(1);
    }

    static Object field(Object o, String name) throws Exception {
        Class c = o.getClass();
        while (true) {
            try {
                Field f = c.getDeclaredField(name);
                f.setAccessible(true);
                return f.get(o);
            } catch (NoSuchFieldException e) {
                c = c.getSuperclass();
            }
        }
    }

    @Test
    public void j01_splashDrawsSkyThenLogosThenFirstScreen() throws Exception {
        final Object splash = Emu.display().getCurrent();
        assertTrue(splash instanceof SplashCanvas);
        // stage 0: the night sky over the city: more than one colour on screen
        Image img = Emu.shot();
        int[] px = new int[img.getWidth() * img.getHeight()];
        img.getRGB(px, 0, img.getWidth(), 0, 0, img.getWidth(), img.getHeight());
        boolean varied = false;
        for (int i = 1; i < px.length && !varied; i++) {
            varied = (px[i] & 0xffffff) != (px[0] & 0xffffff);
        }
        assertTrue("sky, stars, moon and city are drawn", varied);
        // the first logo page: a key skips to the second
        assertTrue(Emu.waitFor(new Emu.Cond() {
            public boolean holds() throws Exception {
                return ((Integer) field(splash, "phase")).intValue() == 1;
            }
        }, 10000));
        Emu.key(53);
        assertTrue("past the page's 26 ticks", ((Integer) field(splash, "phase")).intValue() == 2
                || ((Integer) field(splash, "ticks")).intValue() >= 30);
        // then the first screen: the terms, since this is the first run
        assertTrue(Emu.waitFor(new Emu.Cond() {
            public boolean holds() {
                return Emu.display().getCurrent() == GameUi.getMainScreen() && GameUi.current instanceof HelpScreen2;
            }
        }, 10000));
    }

    @Test
    public void j02_agreeingStoresTheFlagAndShowsHome() throws Exception {
        assertTrue(GameUi.current instanceof HelpScreen2);
        GameUi.clearScreen();
        Emu.key(-6);        // the bar as a list
        Emu.key(-5);        // its first item: agree
        assertTrue(GameUi.current instanceof MainMenuForm);
        assertEquals("1", Statistics.values[20]);
        // the flag is in the settings store, so a restart shows no terms again
        RecordStore rs = RecordStore.openRecordStore("olasettings", false);
        DataInputStream in = new DataInputStream(new ByteArrayInputStream(rs.getRecord(1)));
        rs.closeRecordStore();
        String stored = null;
        for (int n = in.readShort(); n > 0; n--) {
            int slot = in.readShort();
            String value = in.readUTF();
            if (slot == 20) {
                stored = value;
            }
        }
        assertEquals("1", stored);
        OlaMEMIDlet.launch();
        Emu.flush();
        assertTrue(GameUi.current instanceof MainMenuForm);
    }

    @Test
    public void j15_mainMenuBarOpensSubmenuAtItsRow() throws Exception {
        MainMenuForm form = (MainMenuForm) GameUi.current;
        GameUi.clearScreen();
        assertEquals(9, form.topMenu.size() + (form.listButton == null ? 1 : 0));
        assertEquals(Resources.getInstance().ey, form.topMenu.get(0).label);
        Emu.key(-6);        // the bar as a list
        assertSame(form.topMenu, form.activeMenu);
        Emu.key(-5);        // first item: its section submenu, at the row the form computed
        assertEquals(1, form.menuState);
        assertNotSame(form.topMenu, form.activeMenu);
        assertEquals(form.sectionOneY, ((Integer) field(form, "menuY")).intValue());
        Emu.key(-7);
        assertEquals(0, form.menuState);
    }
}
