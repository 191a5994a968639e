package unnamed;

import static org.junit.Assert.*;

import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.net.Socket;

import org.junit.Test;

/** J03/J05: the connection to the server is lost while logged in (this class stops the stand-in). */
public class LostTest {
    static final Resources R = Resources.get();

    static void waitDialog(final String text) throws Exception {
        assertTrue(text, Emu.waitFor(() -> text.equals(Emu.ui("dlgText")), 5000));
    }

    @Test
    public void lostConnectionPopup() throws Exception {
        Emu.loginWithBob("dave");
        Emu.stopServer();
        waitDialog(R.connectionLost);
        Emu.key(-5);                 // Retry: still no server, so the pop-up again
        waitDialog(R.connectionLost);
        // the stand-in runs again (all it held is lost; dave registers anew): Retry logs in again
        Socket s = new Socket("127.0.0.1", Emu.server());
        new Packet(2).add("dave").add("pw").write(new DataOutputStream(s.getOutputStream()));
        Packet.read(new DataInputStream(s.getInputStream()));
        Emu.key(-5);
        Emu.await(R.connectedMessage);
        assertEquals("dave", AppController.userName);
        Emu.stopServer();
        waitDialog(R.connectionLost);
        Emu.key(-4);
        Emu.key(-4);
        Emu.key(-5);                 // Log out: the login screen at once
        waitDialog(R.loginTitle);
        assertNull(AppController.userName);
    }
}
