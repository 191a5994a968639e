/*
 * Drives the pay app's server pages (vip, topup and support) through the emulator and checks what
 * each command does: the SMS texts in sent, the URLs in urls, the records the app keeps, and the
 * texts on screen. One login serves the whole class, and each test first returns to the home page
 * and empties both recorders. The page helper shows a page by name and waits for it. The requested
 * helper polls urls for one exact entry.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static unnamed.Emu.*;

import java.util.Vector;

import javax.microedition.lcdui.TextBox;

import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;

import app.buddy.AppState;

/**
 * Issue 8: the commands of the server pages vip, topup and support (J09, J11, J12, J39, J40), picked
 * from the bar against the server stand-in. SMS to short codes always fail (stand-in); the app is "pay".
 */
public class PayTest {
    /**
     * Both vectors are shared static recorders. They keep growing across tests unless cleared, so
     * assertions read lastElement or contains.
     */
    private static final Vector sent = org.microemu.cldc.sms.Connection.sent, urls = Emu.urls;

    @BeforeClass
    public static void boot() throws Exception {
        // The login runs once for the class, so records such as purchases or forms that one test
        // leaves behind are still there in the next.
        Emu.loginWithBob("pay");
    }

    @Before
    public void clean() throws Exception {
        Thread.sleep(100);
        GameUi.clearScreen();
        run(new Runnable() {
            public void run() {
                GameUi.showHome();
            }
        });
        // The recorders are emptied after showHome, so anything recorded by that navigation is
        // dropped as well.
        sent.removeAllElements();
        urls.removeAllElements();
    }

    @Test
    public void j09ResetPasswordBySms() throws Exception {
        page("support");
        Emu.pick("Reset password");
        type("#123");
        Emu.key(-6);
        // The first OK, with "#123" typed, only asks for the phone and sends nothing. The second
        // adds "4567", and the SMS body carries "1234567" without the '#'.
        await(Resources.get().resetPhoneRequired);
        assertTrue(sent.isEmpty());
        type("4567");
        Emu.key(-6);
        // The failure text is the screen awaited after the send, but the message is still recorded
        // in sent.
        await(Resources.get().failedText);
        assertEquals("8031 RESET 1234567", sent.lastElement());
    }

    @Test
    public void typedNumberOfTenOrMoreIsSavedAsUser() throws Exception {
        page("support");
        Emu.pick("Save number");
        TextBox box = (TextBox) AppState.inputBox;
        // Nine digits are one short of the ten needed and give invalidInput. The ten-digit
        // "0912345678" is then stored under a Property of that name.
        box.setString("091234567");
        Emu.command(Resources.get().okLabel);
        assertEquals(Resources.get().invalidInput, ui("message"));
        box.setString("0912345678");
        Emu.command(Resources.get().okLabel);
        assertEquals("0912345678", ((app.buddy.Property) AppState.store.find("0912345678")).getName());
    }

    @Test
    public void j11BuyVip() throws Exception {
        page("vip");
        Emu.key(-2);
        Emu.pick("Buy at this price");
        await(Resources.get().failedText);
        assertEquals("8631 BUYVIP 7 30", sent.lastElement());
        app.buddy.Config.vipConfig.enabled = false;
        Emu.pick("Buy VIP");
        await(Resources.get().failedText);
        // The flag is restored before the assertion, so a mismatched text still leaves VIP enabled
        // for later tests.
        app.buddy.Config.vipConfig.enabled = true;
        assertEquals("8731 BUYVIP 7", sent.lastElement());
        Emu.pick("Buy in app at this price");
        await("VIP 7 is not paid");
        assertTrue(Emu.waitFor(() -> "Top up your Ken on the Ola web site and buy VIP there.".equals(ui("dlgText")), 3000));
        Emu.key(-7);    // the advert (once): Cancel
        Emu.pick("Buy in app");
        await("VIP 7 is not paid");
        // Each in-app buy adds one comma-separated entry: "7 3 30" for the priced pick, then "7 3
        // 0" for the plain one.
        assertEquals("7 3 30,7 3 0", held("pay", "purchases"));
    }

    @Test
    public void j12TopUpAndCardCode() throws Exception {
        page("topup");
        Emu.pick("Top up by SMS");
        await(Resources.get().failedText);
        assertEquals("8631 NAP pay", sent.lastElement());
        Emu.pick("Account");
        assertTrue(GameUi.current instanceof MapScreen && "pay".equals(Session.targetName));
        // A 4-digit code gives invalidInput, while "12345678" is accepted with buyPrefix.
        assertEquals(Resources.get().invalidInput, code("1234"));
        Emu.key(-7);
        assertEquals(Resources.get().buyPrefix + " 12345678", code("12345678"));
        await("Sent");
        assertEquals(AppState.currentPage.id + ":12345678", held("pay", "forms"));
        page("topup");
        Emu.pick("Show code");
        // Show code echoes the code saved by the earlier steps of this test, so these steps must
        // run in this order.
        await(Resources.get().replyPrefix + " 12345678");
        page("topup");
        Emu.pick("Close");
        await(Resources.get().doneMessage);
    }

    @Test
    public void j39CallAndDial() throws Exception {
        page("support");
        Emu.pick("Call");
        assertTrue(Emu.waitFor(requested("tel:19001234"), 3000));
        // Clearing between the two picks means the second wait proves that Dial made its own
        // request.
        urls.removeAllElements();
        Emu.pick("Dial");
        assertTrue(Emu.waitFor(requested("tel:19001234"), 3000));
    }

    @Test
    public void j40OpenLinkStoresFlag() throws Exception {
        // Slot 21 is set to "0" first, so the "1" afterwards can only come from opening the link.
        Statistics.values[21] = "0";
        page("support");
        Emu.pick("Web site");
        assertTrue(Emu.waitFor(requested("http://wap.ola.example"), 3000));
        assertEquals("1", Statistics.values[21]);
    }

    // ---- helpers ----

    /** The card code box of the topup page: the code typed, then OK; returns the message shown at once. */
    private static String code(String text) throws Exception {
        page("topup");
        Emu.pick("Card code");
        final TextBox box = (TextBox) AppState.inputBox;
        // The input box must be the displayed screen before its text is set and OK is sent.
        assertTrue(Emu.display().getCurrent() == box);
        box.setString(text);
        Emu.command(Resources.get().okLabel);
        // String.valueOf turns a null message into "null", so callers compare against a string
        // either way.
        return String.valueOf(ui("message"));
    }

    private static void page(final String name) throws Exception {
        run(new Runnable() {
            public void run() {
                app.buddy.Platform.get().showPage(name);
            }
        });
        // The wait fails the test if no Page with that exact title is current within 3000 ms.
        assertTrue(Emu.waitFor(new Emu.Cond() {
            public boolean holds() {
                return GameUi.current instanceof app.buddy.Page && name.equals(((app.buddy.Page) GameUi.current).title);
            }
        }, 3000));
    }

    private static Emu.Cond requested(final String url) {
        return new Emu.Cond() {
            public boolean holds() {
                return urls.contains(url);
            }
        };
    }
}
