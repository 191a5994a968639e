package unnamed;

import static org.junit.Assert.assertTrue;

import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.File;
import java.io.FileWriter;
import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.net.Socket;
import java.util.Vector;

import javax.microedition.lcdui.Command;
import javax.microedition.lcdui.Display;
import javax.microedition.lcdui.Displayable;
import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;
import javax.microedition.midlet.MIDlet;

import org.microemu.MIDletBridge;
import org.microemu.app.Headless;
import org.microemu.app.ui.Message;
import org.microemu.app.ui.MessageListener;

import com.mg.ola.me.main.OlaMEMIDlet;

/** Boots the Ola MIDlet once in headless MicroEmulator, in this JVM, and drives its display. */
public final class Emu {
    private static OlaMEMIDlet midlet;
    /** URLs the MIDlet asked the phone to open (platformRequest): the emulator reports each. */
    public static final Vector urls = new Vector();

    private Emu() {
    }

    /** Starts the MIDlet like a phone does; its server setting points at the given port. */
    public static synchronized OlaMEMIDlet start(int serverPort) throws Exception {
        if (midlet == null) {
            File jad = File.createTempFile("ola", ".jad");
            jad.deleteOnExit();
            FileWriter w = new FileWriter(jad);
            w.write("MIDlet-Name: Ola\nMIDlet-Version: 1.0.0\nMIDlet-Vendor: MG\n"
                    + "Ola-Server: socket://127.0.0.1:" + serverPort + "\n");
            w.close();
            System.setProperty("java.awt.headless", "true");
            Message.addListener(new MessageListener() {
                public void showMessage(int level, String title, String text, Throwable t) {
                    String s = title + " " + text;
                    if (s.indexOf("URL: ") >= 0) {
                        urls.addElement(s.substring(s.indexOf("URL: ") + 5));
                    }
                }
            });
            Headless.main(new String[] {"--appclassloader", "system", "--propertiesjad", jad.getPath(),
                OlaMEMIDlet.class.getName()});
            MIDlet m = MIDletBridge.getCurrentMIDlet();
            if (!(m instanceof OlaMEMIDlet)) {
                throw new IllegalStateException("MIDlet did not start: " + m);
            }
            midlet = (OlaMEMIDlet) m;
            flush();
        }
        return midlet;
    }

    /** Boots past the splash with the terms accepted: the home screen is current. */
    public static OlaMEMIDlet home(int serverPort) throws Exception {
        start(serverPort);
        Statistics.values[20] = "1";
        if (!waitFor(new Cond() {
            public boolean holds() {
                return display().getCurrent() == GameUi.getMainScreen() && GameUi.current != null;
            }
        }, 20000)) {
            throw new IllegalStateException("no home screen");
        }
        GameUi.clearScreen();
        return midlet;
    }

    /** Starts the server stand-in (stubs/OlaServer.java) on a free loopback port; returns the port. */
    public static synchronized int server() throws Exception {
        if (proc == null || !proc.isAlive()) { // (again on its port after stopServer)
            java.net.ServerSocket probe = new java.net.ServerSocket(serverPort);
            int port = probe.getLocalPort();
            probe.close();
            String java = System.getProperty("java.home") + File.separator + "bin" + File.separator + "java";
            final Process p = new ProcessBuilder(java, "stubs/OlaServer.java", String.valueOf(port))
                    .redirectErrorStream(true).start();
            Runtime.getRuntime().addShutdownHook(new Thread() {
                public void run() {
                    p.destroy();
                }
            });
            java.io.BufferedReader out = new java.io.BufferedReader(new java.io.InputStreamReader(p.getInputStream()));
            String line = out.readLine();
            if (line == null || line.indexOf("listening") < 0) {
                throw new IllegalStateException("server stand-in did not start: " + line);
            }
            serverPort = port;
            proc = p;
        }
        return serverPort;
    }

    private static int serverPort;
    private static Process proc;

    /** Stops the server stand-in (what it held is lost). */
    public static void stopServer() throws Exception {
        proc.destroy();
        proc.waitFor();
    }

    public static Display display() {
        return Display.getDisplay(midlet);
    }

    /** Waits until the display's event queue has run what was queued before. */
    public static void flush() throws InterruptedException {
        final Object lock = new Object();
        final boolean[] ran = new boolean[1];
        display().callSerially(new Runnable() {
            public void run() {
                synchronized (lock) {
                    ran[0] = true;
                    lock.notifyAll();
                }
            }
        });
        synchronized (lock) {
            long end = System.currentTimeMillis() + 5000;
            while (!ran[0] && System.currentTimeMillis() < end) {
                lock.wait(50);
            }
        }
    }

    /** Polls until cond holds, at most ms milliseconds. */
    public static boolean waitFor(Cond cond, long ms) throws Exception {
        long end = System.currentTimeMillis() + ms;
        while (System.currentTimeMillis() < end) {
            flush();
            if (cond.holds()) {
                return true;
            }
            Thread.sleep(50);
        }
        return cond.holds();
    }

    /** A condition to wait for. */
    public interface Cond {
        boolean holds() throws Exception;
    }

    /** Picks a labelled item: opens the bar when no pop-up is open. */
    public static void pick(String label) throws Exception {
        if (GameUi.current.menuState == 0 || GameUi.current.activeMenu == null) {
            key(-6);
        }
        MenuItemList m = GameUi.current.activeMenu;
        int i = 0;
        while (i < m.size() && !label.equals(m.get(i).label)) {
            i++;
        }
        if (i == m.size()) {
            throw new AssertionError("no item " + label);
        }
        for (int k = 0; k < i; k++) {
            key(-2);
        }
        key(-5);
    }

    /** Presses a key as the keypad does: on the event thread, to the current screen. */
    public static void key(int code) throws Exception {
        MIDletBridge.getMIDletAccess(midlet).getDisplayAccess().keyPressed(code);
        flush();
        MIDletBridge.getMIDletAccess(midlet).getDisplayAccess().keyReleased(code);
        flush();
    }

    /** Presses the soft key of the current screen's command with this label. */
    public static void command(final String label) throws Exception {
        final Displayable d = display().getCurrent();
        final Method m = Displayable.class.getDeclaredMethod("getCommands");
        m.setAccessible(true);
        final Command[] c = new Command[1];
        waitFor(new Cond() {
            public boolean holds() throws Exception {
                Vector v = (Vector) m.invoke(d);
                for (int i = 0; c[0] == null && i < v.size(); i++) {
                    c[0] = label.equals(((Command) v.elementAt(i)).getLabel()) ? (Command) v.elementAt(i) : null;
                }
                return c[0] != null;
            }
        }, 3000);
        if (c[0] == null) {
            throw new AssertionError("no command " + label + " on " + d);
        }
        MIDletBridge.getMIDletAccess(midlet).getDisplayAccess().commandAction(c[0], d);
        flush();
    }

    private static DataOutputStream out;
    private static DataInputStream in;

    /**
     * Boots to the home screen against the stand-in, registers "bob" over the test's own socket,
     * then registers and logs in the app as user (with an e-mail and a phone), with bob as its buddy.
     */
    public static void loginWithBob(final String user) throws Exception {
        int port = server();
        home(port);
        Socket s = new Socket("127.0.0.1", port);
        out = new DataOutputStream(s.getOutputStream());
        in = new DataInputStream(s.getInputStream());
        ask(2, "bob", "pw");
        AppController.getInstance().register(user, "pw", "", user + "@x", null, "0900", (byte) 0);
        assertTrue(waitFor(new Cond() {
            public boolean holds() {
                return user.equals(AppController.userName);
            }
        }, 5000));
        AppController.getInstance().addContact("bob", (short) 0);
        assertTrue(waitFor(new Cond() {
            public boolean holds() {
                return Menu.buddies.length > 0 && Menu.buddies[0].getItems().length > 0;
            }
        }, 5000));
    }

    /** One request as bob (or unauthenticated for 250) over the test's own socket. */
    public static synchronized String[] ask(int id, String... f) throws Exception {
        out.writeShort(id);
        out.writeShort(f.length);
        for (int i = 0; i < f.length; i++) {
            out.writeUTF(f[i]);
        }
        out.flush();
        while (true) {
            int rid = in.readShort();
            String[] r = new String[in.readShort()];
            for (int i = 0; i < r.length; i++) {
                r[i] = in.readUTF();
            }
            if (rid == id) {
                return r;
            }
        }
    }

    /** What the stand-in holds for a user under a kind (request 250), "," between the values. */
    public static String held(String user, String kind) throws Exception {
        return ask(250, user, kind)[2];
    }

    public static void type(String s) throws Exception {
        for (int i = 0; i < s.length(); i++) {
            key(s.charAt(i));
        }
    }

    /** Runs r on the event thread and waits for it. */
    public static void run(Runnable r) throws Exception {
        display().callSerially(r);
        flush();
    }

    /** A static field of GameUi (the message, the dialog text, ...). */
    public static Object ui(String name) throws Exception {
        Field f = GameUi.class.getDeclaredField(name);
        f.setAccessible(true);
        return f.get(null);
    }

    /** Waits for the message, then dismisses it with a key. */
    public static void await(final String message) throws Exception {
        assertTrue("message " + message + ", not " + ui("message"), waitFor(new Cond() {
            public boolean holds() throws Exception {
                return message.equals(ui("message"));
            }
        }, 3000));
        key(-7);
    }

    /** Paints the current screen off-screen and returns the image. */
    public static Image shot() {
        javax.microedition.lcdui.Displayable d = display().getCurrent();
        Image img = Image.createImage(d.getWidth(), d.getHeight());
        Graphics g = img.getGraphics();
        MIDletBridge.getMIDletAccess(midlet).getDisplayAccess().paint(g);
        return img;
    }
}
