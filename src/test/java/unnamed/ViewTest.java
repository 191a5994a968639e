/*
 * Drives the app, logged in as "view", through viewer, own-entry, server-list, item-page, bookmark
 * and upload flows with key presses and menu picks. It then checks the results on screen and in
 * what the server keeps per user, read back with held. The server's accounts, lists and Ken live
 * in static maps that persist across tests, so assertions that could see earlier tests' data
 * either compare with a value read first or use contains. Small Cond factories (viewing, menuHas,
 * pageShown, quantity, heldIs) are polled by Emu.waitFor, because replies arrive asynchronously.
 * Helpers reset Session's target before opening a viewer so a stale target cannot satisfy the
 * wait.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static unnamed.Emu.*;

import java.lang.reflect.Field;

import javax.microedition.rms.RecordStore;

import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;

/**
 * Issue 6: viewer actions (J21-J28), own entries (J33), server lists (J37), item pages (J38),
 * server prompts (J45) and bookmarks/RSS (J34), driven by keys against the server stand-in.
 * The app is logged in as "view"; "bob" is another account, driven over a plain socket.
 */
public class ViewTest {
    @BeforeClass
    public static void boot() throws Exception {
        // Logs in once for the whole class; every test relies on this session and on bob's account
        // existing.
        Emu.loginWithBob("view");
    }

    @Before
    public void clean() throws Exception {
        // The pause gives the previous test's pending replies time to arrive before the flush and
        // the screen reset.
        Thread.sleep(100);
        Emu.flush();
        GameUi.clearScreen();
    }

    // ---- J21-J28: the viewer on bob: his mailbox (mode 0), found by a search (mode 1, sets his id and both Ken), his profile (mode 2) ----

    @Test
    public void j21DeleteReplyLoadOnViewedUser() throws Exception {
        // Bob's request 31 (text, recipient id) files "bob:hello" in view's mail; 35 stores
        // "bobnote" as one of bob's entries, which Load later lists.
        ask(31, "hello", id("view"));
        ask(35, "bobnote");
        bobMailbox();
        Emu.pick(Resources.get().startLabel);
        Emu.pick(Resources.get().deleteMailLabel);
        // Server request 33 removes every mail starting with "bob:" and records "bob" under
        // "deleted", so view's mail becomes empty.
        await("Mail of bob deleted");
        assertEquals("", held("view", "mail"));
        assertEquals("bob", held("view", "deleted"));
        Emu.pick(Resources.get().startLabel);
        Emu.pick(Resources.get().replyLabel);
        await("Reply to bob");
        Emu.pick(Resources.get().infoLabel);
        Emu.pick(Resources.get().loadMailLabel);
        // "bobnote" only appears once the entries reply has been turned into the open menu, hence
        // the wait.
        assertTrue(Emu.waitFor(menuHas("bobnote"), 3000));
    }

    @Test
    public void j22SaveViewedUser() throws Exception {
        bobMailbox();
        Emu.pick(Resources.get().registerLabel);
        Emu.key(-6);
        // The save sends bob's server id; the server maps it back to the name before adding it to
        // "saved".
        await("Saved bob");
        assertTrue(held("view", "saved").contains("bob"));
        assertFalse(GameUi.current instanceof MapScreen);
    }

    @Test
    public void j23GiveInventoryItems() throws Exception {
        // Three rounds: the first two each give one item, and the third finds the inventory empty
        // and shows noItemMessage instead.
        for (int i = 0; i < 3; i++) {
            viewBob();
            Emu.pick(Resources.get().okLabel);
            Emu.pick(Resources.get().tradeLabel);
            if (i < 2) {
                Emu.key(-2 + i);    // the item: down to Teddy, then up to Rose
                Emu.key(-6);
                await("Gave " + (i == 0 ? "Teddy" : "Rose") + " to bob");
            }
        }
        assertEquals(Resources.get().noItemMessage, ui("message"));
        assertEquals("", held("view", "items"));
        // Bob started with Rose,Teddy like every newly registered account, then received Teddy and
        // Rose in that order.
        assertEquals("Rose,Teddy,Teddy,Rose", held("bob", "items"));
    }

    @Test
    public void j24InviteEndsInUnpaidSms() throws Exception {
        viewBob();
        Emu.pick(Resources.get().infoLabel);
        Emu.pick(Resources.get().inviteLabel);
        Emu.key(-6);
        await(Resources.get().failedText);
        // Only the last SMS sent is checked, so messages sent by earlier tests do not matter.
        assertEquals("1204 view", org.microemu.cldc.sms.Connection.sent.lastElement());
    }

    @Test
    public void j25OpenChatFromProfile() throws Exception {
        profile("bob");
        // Opening by typed name gives viewer mode 2, unlike the search (1) and mailbox (0) routes.
        assertEquals(2, MapScreen.mode);
        Emu.pick(Resources.get().acceptLabel);
        // Accept asks the server for a chat; it adds bob to view's "chats" and replies with the
        // chat target, which opens a GameScreen for him.
        assertTrue(Emu.waitFor(chatWith("bob"), 3000));
        assertTrue(held("view", "chats").contains("bob"));
    }

    @Test
    public void j26KenMessageWithDraft() throws Exception {
        // The static draft is placed in the text box when the duel dialog opens; typing appends to
        // it, so the server stores "view:yo hi".
        CharacterSelectScreen.defaultMessage = "yo ";
        viewBob();
        Emu.pick(Resources.get().duelLabel);
        assertTrue(((String) ui("dlgText")).startsWith("Duel with bob, "));
        assertEquals("yo ", GameUi.textBox.getText());
        type("hi");
        Emu.key(-6);
        await("Message sent to bob");
        assertTrue(held("bob", "mail").contains("view:yo hi"));
    }

    @Test
    public void j27ChallengeWithKenCost() throws Exception {
        // Bob sends view 50 Ken, leaving 950 and 1050 from the server's default of 1000. The await
        // makes sure the transfer landed before the search reads the balances.
        ask(41, "view", "hi", "50");
        await("bob sent you 50 Ken: hi");
        viewBob();
        // The search reply carries both balances; otherKen takes the viewed user's, 950.
        assertEquals(950, GameUi.otherKen);
        // Bob's challenges may already hold entries from other tests, so the list is compared with
        // its earlier value.
        String before = held("bob", "challenges");
        Emu.pick(Resources.get().challengeLabel);
        // The confirmation quotes the own balance, 1050.
        assertTrue(((String) ui("dlgText")).endsWith(GameUi.formatKen(1050) + " Ken"));
        Emu.key(-7);
        // Cancelling closes the dialog and must not send a challenge.
        assertEquals(null, ui("dlgText"));
        assertEquals(before, held("bob", "challenges"));
        Emu.pick(Resources.get().challengeLabel);
        Emu.key(-6);
        await("Challenge sent to bob");
        // The server appends "view", comma-separated when the list was not empty.
        assertEquals(before + (before.isEmpty() ? "" : ",") + "view", held("bob", "challenges"));
    }

    @Test
    public void j28OwnProfileTextGoesToServer() throws Exception {
        run(new Runnable() {
            public void run() {
                GameUi.navigator.b("meScreen");
            }
        });
        Emu.pick(Resources.get().searchLabel);
        // An empty confirm must leave the search dialog open; only a typed name reaches the
        // server.
        Emu.key(-6);
        assertNotNull("blank input keeps the dialog", ui("dlgText"));
        type("bob");
        Emu.key(-6);
        assertTrue(Emu.waitFor(viewing("bob"), 3000));
        // The server records every search text under "searches", found or not.
        assertTrue(held("view", "searches").contains("bob"));
    }

    // ---- issue 13: pictures and the voice form's Back (J20, J35), the players list (J25-J27), prompts at a user's occasions (J45) ----

    @Test
    public void j20PicturesPanPagesAndMailBack() throws Exception {
        profile("bob");
        // Request 123 returns one hex-encoded PNG per file in the pictures directory. The wait
        // holds only once two pages are decoded, the first is the shown map image and the screen's
        // centre has been painted.
        assertTrue(Emu.waitFor(() -> GameUi.pages != null && GameUi.pages.length == 2 && Session.mapImage == GameUi.pages[0] && pixel() == 0xd0d0d0, 3000));
        MapScreen v = (MapScreen) GameUi.current;
        int x = (Integer) field(MapScreen.class, v, "imageX");
        // Key code 54 is MIDP's 6 key; here it pans the image, lowering imageX by 20.
        Emu.key(54);
        assertEquals(x - 20, field(MapScreen.class, v, "imageX"));
        // Key code 35 (MIDP's # key) turns to the second picture, whose centre colour differs.
        Emu.key(35);
        assertEquals(0xc0d8f0, pixel());
        Emu.pick(Resources.get().infoLabel);
        Emu.pick(Resources.get().mailLabel);
        // Mail on a profile opens the record form as a separate Displayable.
        assertTrue(Emu.waitFor(() -> Emu.display().getCurrent() instanceof RecordForm, 3000));
        Emu.command(Resources.get().backLabel);
        // Back must restore the main canvas with the same viewer object v, not a new one.
        assertTrue(Emu.waitFor(() -> Emu.display().getCurrent() == GameUi.getMainScreen() && GameUi.current == v, 3000));
        Emu.pick(Resources.get().infoLabel);
        Emu.pick(Resources.get().mailLabel);
        assertTrue(Emu.waitFor(() -> Emu.display().getCurrent() instanceof RecordForm, 3000));
        // Exit is checked the same way; neither route may leave a message.
        Emu.command(Resources.get().exitLabel);
        assertTrue(Emu.waitFor(() -> Emu.display().getCurrent() == GameUi.getMainScreen() && GameUi.current == v, 3000));
        assertNull(ui("message"));
    }

    @Test
    public void j25PlayersListShopInventoryStats() throws Exception {
        // players() ends with bob's side menu open; each item here is picked from it, with -5
        // pressed before the next pick.
        players();
        Emu.pick(Resources.get().shopText);
        type("yo");
        Emu.key(-6);
        await("Message sent to bob");
        assertTrue(held("bob", "mail").contains("view:yo"));
        Emu.key(-5);
        Emu.pick(Resources.get().inventoryText);
        Emu.key(-6);
        await("Challenge sent to bob");
        assertTrue(held("bob", "challenges").contains("view"));
        Emu.key(-5);
        Emu.pick(Resources.get().statsText);
        assertTrue(Emu.waitFor(chatWith("bob"), 3000));
    }

    @Test
    public void j45PromptsAtSearchAndOfflineChat() throws Exception {
        for (String t : new String[] {"bobby", "ob"}) { // exact:bob (same first letter), find:bob (holds "ob")
            run(() -> GameUi.navigator.b("meScreen"));
            Emu.pick(Resources.get().searchLabel);
            type(t);
            Emu.key(-6);
            await("No user " + t);
            // The 202 prompt lists the matching names; -6 takes the suggestion, which searches for
            // bob again.
            assertTrue(Emu.waitFor(() -> "Did you mean:".equals(ui("dlgText")), 3000));
            Emu.key(-6);
            assertTrue(Emu.waitFor(viewing("bob"), 3000));
        }
        // Each round records the typed text and then the accepted suggestion's search, giving
        // "bobby,bob,ob,bob" at the end of the list.
        assertTrue(held("view", "searches").endsWith("bobby,bob,ob,bob"));
        // Registers ann (request 2: user, password) on a separate socket and ignores the reply.
        // Closing the socket removes ann from the server's online map, so she is offline.
        java.net.Socket s = new java.net.Socket("127.0.0.1", server());
        new Packet(2).add("ann").add("pw").write(new java.io.DataOutputStream(s.getOutputStream()));
        Packet.read(new java.io.DataInputStream(s.getInputStream()));
        s.close();
        profile("ann");
        Emu.pick(Resources.get().acceptLabel);
        assertTrue(Emu.waitFor(chatWith("ann"), 3000));
        Layout w = GameUi.current;
        // Because ann has no session, the chat reply is followed by a 202 prompt offering a voice
        // clip; accepting opens the record form.
        assertTrue(Emu.waitFor(() -> "ann is offline. Leave a voice clip?".equals(ui("dlgText")), 3000));
        Emu.key(-6);
        assertTrue(Emu.waitFor(() -> Emu.display().getCurrent() instanceof RecordForm, 3000));
        Emu.command(Resources.get().backLabel);
        // Back from the form returns to the same chat screen w.
        assertTrue(Emu.waitFor(() -> Emu.display().getCurrent() == GameUi.getMainScreen() && GameUi.current == w, 3000));
    }

    // ---- J33 own page entries ----

    /** My profile, Info, Load: the own entries; a new one with this text, opened. */
    private static void newOwnEntry(String text) throws Exception {
        run(new Runnable() {
            public void run() {
                GameUi.navigator.b("meScreen");
            }
        });
        Emu.pick(Resources.get().infoLabel);
        Emu.pick(Resources.get().loadMailLabel);
        // The Save item only appears once the own-entries reply has been shown as the open menu.
        assertTrue(Emu.waitFor(menuHas(Resources.get().saveLabel), 3000));
        Emu.pick(Resources.get().saveLabel);
        type(text);
        Emu.key(-6);
        // Saving sends the text as a new entry (request 35); the reply lists the entries again, so
        // the new one can then be picked.
        await(Resources.get().savedText);
        assertTrue(Emu.waitFor(menuHas(text), 3000));
        Emu.pick(text);
    }

    @Test
    public void j10MeTextAndXtEndInUnpaidSms() throws Exception {
        newOwnEntry("me");
        row(Resources.get().uploadLabel);
        Emu.key(-6);
        // Upload opens a dialog titled uploadTitle; the typed text and the own name end up in the
        // SMS body checked below.
        assertEquals(Resources.get().uploadTitle, ui("dlgText"));
        type("hello");
        Emu.key(-6);
        await(Resources.get().failedText);
        assertEquals("8031 ME hello @view", org.microemu.cldc.sms.Connection.sent.lastElement());
        // This row sends a second SMS without a dialog; both attempts end in failedText.
        row(Resources.get().sendMessageLabel);
        await(Resources.get().failedText);
        assertEquals("8031 XT view", org.microemu.cldc.sms.Connection.sent.lastElement());
    }

    @Test
    public void j33OwnEntries() throws Exception {
        // Bob stores "tip", then sends it to view with request 37. The server strips any "@..."
        // suffix and appends "@bob", so view's entries gain "tip@bob".
        ask(35, "tip");
        ask(37, "tip", "view");
        newOwnEntry("note");
        row(Resources.get().sendLabel);
        Emu.key(-6);
        // Request 37 without a recipient only records the text under "posted" and answers
        // "Posted".
        await("Posted");
        assertTrue(held("view", "posted").contains("note"));
        // After this row is run and confirmed, the menu must list tip@bob while neither the menu
        // nor the server's entries for view hold note.
        row(Resources.get().dK);
        Emu.key(-6);
        assertTrue(Emu.waitFor(menuHas("tip@bob"), 3000));
        assertFalse(menuHas("note").holds());
        assertFalse(entries("view").contains("note"));
        Emu.pick("tip@bob");
        row(Resources.get().sendLabel);
        Emu.key(-6);
        type("carl");
        Emu.key(-6);
        await("Sent to carl");
        // Forwarding replaces bob's suffix with the sender's, so carl receives "tip@view".
        assertTrue(entries("carl").contains("tip@view"));
        row(Resources.get().renameLabel);
        type("best");
        Emu.key(-6);
        // Renaming (request 14: old, new) replaces the entry in place and the server replies with
        // the updated list.
        assertTrue(Emu.waitFor(menuHas("#best"), 3000));
        assertEquals("#best", entries("view"));
        Emu.pick("#best");
        row(Resources.get().sharePrefix);
        type("ann");
        Emu.key(-6);
        await(Resources.get().failedText);
        row(Resources.get().saveLabel);      // saved from an entry screen: it is retitled and stays under the list
        type("memo");
        Emu.key(-6);
        assertTrue(Emu.waitFor(menuHas("memo"), 3000));
        // The current screen stays a SaveListScreen whose name field carries the new title.
        assertEquals("memo", ((SaveListScreen) GameUi.current).name);
    }

    // ---- J37 server lists, J38 item page ----

    @Test
    public void j37ServerListOpensEntryPage() throws Exception {
        // These values come from event 204, which the server sends at login from its lists page
        // file.
        assertEquals("Games", Flags.entriesLabel);
        assertEquals("Levels", Flags.savesLabel);
        assertEquals("Shop", Flags.entries[1].title);
        run(new Runnable() {
            public void run() {
                GameUi.show(new SaveListScreen("x", "view", 0));
            }
        });
        // Picking "Shop" after this row must show the shop page, and startLabel the news page.
        row(Resources.get().ez);
        Emu.pick("Shop");
        assertTrue(Emu.waitFor(pageShown("shop"), 3000));
        Emu.pick(Resources.get().back);
        row(Resources.get().startLabel);
        assertTrue(Emu.waitFor(pageShown("news"), 3000));
        Emu.pick(Resources.get().back);
        Flags.showLevels = true;
        // With showLevels set, this row opens the Levels list as a BindScreen. Selecting index 1
        // and firing SELECT_COMMAND inside run opens the shop page again.
        row(Resources.get().showLabel);
        final BindScreen levels = (BindScreen) Emu.display().getCurrent();
        assertEquals("Levels", levels.getTitle());
        run(new Runnable() {
            public void run() {
                levels.setSelectedIndex(1, true);
                levels.commandAction(javax.microedition.lcdui.List.SELECT_COMMAND, levels);
            }
        });
        assertTrue(Emu.waitFor(pageShown("shop"), 3000));
    }

    /** The entry lists from the login: Games, its 2nd entry opens that page. */
    @Test
    public void j37MainMenuListItems() throws Exception {
        run(() -> GameUi.showHome());
        // The wait tolerates the main menu being shown again after the lists arrive.
        assertTrue(Emu.waitFor(homeHas("Games"), 3000));
        Emu.pick("Games");
        Emu.pick("Shop");
        assertTrue(Emu.waitFor(pageShown("shop"), 3000));
    }

    @Test
    public void j38ItemCart() throws Exception {
        run(new Runnable() {
            public void run() {
                // The server answers with a cart page whose item rows carry "|quantity" from
                // view's cart, empty when the item has no cart entry.
                app.buddy.Platform.get().showPage("shop");
            }
        });
        assertTrue(Emu.waitFor(pageShown("shop"), 3000));
        // -2 moves to row 1, Teddy. Selecting adds "Teddy=1" to the cart and the server resends
        // the page, so the quantity reads "1".
        Emu.key(-2);
        Emu.pick(Resources.get().selectLabel);
        assertTrue(Emu.waitFor(quantity(1, "1"), 3000));
        assertEquals("Teddy=1", held("view", "cart"));
        // Clear stores "Teddy=0", shown as "0"; deselect removes Teddy's entry, shown as an empty
        // quantity.
        Emu.pick(Resources.get().clearText);
        assertTrue(Emu.waitFor(quantity(1, "0"), 3000));
        Emu.pick(Resources.get().deselectLabel);
        assertTrue(Emu.waitFor(quantity(1, ""), 3000));
        // Back on row 0, selecting then picking ba must leave the cart empty.
        Emu.key(-1);
        Emu.pick(Resources.get().selectLabel);
        assertTrue(Emu.waitFor(quantity(0, "1"), 3000));
        Emu.pick(Resources.get().ba);
        assertTrue(Emu.waitFor(quantity(0, ""), 3000));
        assertEquals("", held("view", "cart"));
        // The options item suffixed " 2" sends option "2"; the server answers "Option 2".
        Emu.pick(Resources.get().optionsLabel + " 2");
        await("Option 2");
        Emu.pick(Resources.get().kC);
        assertTrue(Emu.waitFor(pageShown("shop"), 3000));
        Emu.pick(Resources.get().formLabel);
        // The page's form is shown directly; its fields are filled in code and OK is fired on the
        // page.
        final app.buddy.Page page = (app.buddy.Page) GameUi.current;
        assertTrue(Emu.display().getCurrent() == page.form);
        ((javax.microedition.lcdui.TextField) page.form.get(0)).setString("hi");
        ((javax.microedition.lcdui.TextField) page.form.get(1)).setString("5");
        run(new Runnable() {
            public void run() {
                page.commandAction(page.okCommand, page.form);
            }
        });
        await("Sent");
        // The server keeps "id:" plus the second field sent, so the form values arrive '|'-joined
        // in form order.
        assertEquals(page.id + ":hi|5", held("view", "forms"));
        // After sending, the main canvas is shown again, and Back leaves the Page.
        assertTrue(Emu.display().getCurrent() == GameUi.getMainScreen());
        Emu.pick(Resources.get().back);
        assertFalse(GameUi.current instanceof app.buddy.Page);
    }

    // ---- J34 bookmarks and RSS ----

    @Test
    public void j34BookmarksAndRss() throws Exception {
        run(new Runnable() {
            public void run() {
                GameUi.openHome(null);
            }
        });
        assertTrue(Emu.waitFor(pageShown("home"), 3000));
        // Three rounds open the news, sport and weather links and bookmark each; only the third
        // round moves one row down first.
        for (int i = 0; i < 3; i++) {
            if (i == 2) {
                Emu.key(-2);
            }
            Emu.key(-5);
            final String name = i == 0 ? "news" : i == 1 ? "sport" : "weather";
            assertTrue(Emu.waitFor(pageShown(name), 3000));
            // Stored rows join title and address with '|', as in "news|news". The name "n|x" is
            // refused with invalidName, and two -7 presses back out before the plain name is used.
            bookmark(i == 0 ? "n|x" : name);
            if (i == 0) {
                assertEquals(Resources.get().invalidName, ui("message"));
                Emu.key(-7);
                Emu.key(-7);
                bookmark(name);
            }
        }
        // Request 61 replaces view's bookmarks with the newline-separated rows sent, which are
        // read back comma-joined; the phone keeps the same rows newline-joined in its settings
        // store.
        assertTrue(Emu.waitFor(heldIs("view", "bookmarks", "news|news,sport|sport,weather|weather"), 3000));
        assertTrue(rms().indexOf("news|news\nsport|sport\nweather|weather") >= 0);
        // -3 twice steps back through the visited pages (sport, then news), and -4 steps forward
        // to sport again.
        Emu.key(-3);
        assertTrue(Emu.waitFor(pageShown("sport"), 3000));
        Emu.key(-3);
        assertTrue(Emu.waitFor(pageShown("news"), 3000));
        Emu.key(-4);
        assertTrue(Emu.waitFor(pageShown("sport"), 3000));
        run(new Runnable() {
            public void run() {
                // The server builds the bookmark page from the address part of each bookmark plus
                // "home"; three bookmarks make four rows.
                NetClient.getInstance().openPage("bookmark");
            }
        });
        assertTrue(Emu.waitFor(pageShown("bookmark"), 3000));
        // -2 selects the second row, sport, which is deleted; the resent page has three rows and
        // the server's list loses sport.
        Emu.key(-2);
        Emu.pick(Resources.get().optionsLabel);
        Emu.pick(Resources.get().deleteText);
        Emu.key(-6);
        assertTrue(Emu.waitFor(new Emu.Cond() {
            public boolean holds() throws Exception {
                return pageShown("bookmark").holds() && ((BookmarkMenu) GameUi.current).entries.size() == 3;
            }
        }, 3000));
        assertTrue(Emu.waitFor(heldIs("view", "bookmarks", "news|news,weather|weather"), 3000));
        Emu.pick(Resources.get().optionsLabel);
        Emu.pick(Resources.get().iG);
        type("myfeed");
        Emu.key(-6);
        assertTrue(Emu.waitFor(pageShown("feed"), 3000));
        // Request 63 records its third field; the recorded value is the typed text plus a trailing
        // space.
        assertEquals("myfeed ", held("view", "feeds"));
        Emu.key(-5);    // an item: its web page offered
        // Opening a feed item gets an empty reply plus event 207 with the item's browser question;
        // -7 declines it.
        assertTrue(Emu.waitFor(() -> "rss item one: read it in the browser?".equals(ui("dlgText")), 3000));
        Emu.key(-7);
        Emu.pick(Resources.get().optionsLabel);
        Emu.pick(Resources.get().iG);
        type("mylink");
        Emu.key(-4);
        Emu.key(-5);                 // Save: on the server and kept as a bookmark
        await(Resources.get().linkSaved);
        // The saved link is also kept in the settings store as "mylink|mylink".
        assertTrue(rms().indexOf("mylink|mylink") >= 0);
        Emu.pick(Resources.get().clearText);
        Emu.key(-6);
        // Clear empties the bookmarks on the server and drops them from the settings store.
        assertTrue(Emu.waitFor(heldIs("view", "bookmarks", ""), 3000));
        assertTrue(rms().indexOf("news|news") < 0);
    }

    // ---- rules and error paths ----

    @Test
    public void rulesAndErrorPaths() throws Exception {
        // viewer actions send nothing without a target
        bobMailbox();
        // With the target cleared after the mailbox opened, Delete must send nothing. The fixed
        // sleep gives any request time to arrive before "deleted" is compared.
        Session.targetName = null;
        String before = held("view", "deleted");
        Emu.pick(Resources.get().startLabel);
        Emu.pick(Resources.get().deleteMailLabel);
        Thread.sleep(300);
        assertEquals(before, held("view", "deleted"));
        // a Ken message with blank text keeps its dialog open
        CharacterSelectScreen.defaultMessage = null;
        viewBob();
        Emu.pick(Resources.get().duelLabel);
        // With no draft and nothing typed, the confirm keeps the dialog; -7 then closes it.
        Emu.key(-6);
        assertNotNull(ui("dlgText"));
        Emu.key(-7);
        // a second upload while one is pending is refused; chunk counts round up, never 0
        run(new Runnable() {
            public void run() {
                AppController c = AppController.getInstance();
                // The first sendRecord leaves an upload pending, so the upload action started
                // meanwhile must be refused with uploadBlockedMessage.
                c.sendRecord(new byte[8193], false);
                new UploadDataAction(c, true, new byte[1], (short) 1, true).run();
            }
        });
        assertEquals(Resources.get().uploadBlockedMessage, ui("message"));
        run(new Runnable() {
            public void run() {
                // An empty record still announces an upload. Request 113 stores "<chunks> chunks,
                // <bytes> bytes" from fixed offsets at the end of its fields, so the list ends
                // with both announces.
                AppController.getInstance().sendRecord(new byte[0], false);
            }
        });
        assertTrue(Emu.waitFor(new Emu.Cond() {
            public boolean holds() throws Exception {
                return held("view", "uploads").endsWith("3 chunks, 8193 bytes,1 chunks, 0 bytes");
            }
        }, 3000));
    }

    // ---- helpers ----

    /** The chat window's Play on bob: the players list, his row in friends, its side menu. */
    private static CharacterSelectScreen players() throws Exception {
        // GameScreen.chat opens a chat window with bob; Play then shows the CharacterSelectScreen.
        run(() -> GameUi.show(GameScreen.chat("bob", "bob", 0, 0, null)));
        Emu.pick(Resources.get().playText);
        CharacterSelectScreen cs = (CharacterSelectScreen) GameUi.current;
        Emu.key(-7);
        // Presses down with no bound, so a list without a "friends" row would never end this loop.
        while (!"friends".equals(cs.list.getSelected().getText())) {
            Emu.key(-2);
        }
        Emu.key(-5);
        // Firing friends loads its rows; once there is more than one row node, -2 and -5 open
        // bob's row side menu.
        assertTrue(Emu.waitFor(() -> cs.list.rowNode.length > 1, 3000));
        Emu.key(-2);
        Emu.key(-5);
        return cs;
    }

    /** The colour in the middle of the screen. */
    private static int pixel() {
        int[] p = new int[1];
        // Reads one pixel at (120,150) of a screenshot; masking with 0xffffff drops the alpha byte
        // so it can be compared with plain RGB values.
        Emu.shot().getRGB(p, 0, 1, 120, 150, 1, 1);
        return p[0] & 0xffffff;
    }

    /** A user's profile (viewer mode 2), opened by his typed name. */
    private static void profile(String name) throws Exception {
        run(new Runnable() {
            public void run() {
                // The prompt this opens is answered by the typed name and -6.
                new ShowRemoveAction().run();
            }
        });
        type(name);
        Emu.key(-6);
        assertTrue(GameUi.current instanceof MapScreen && name.equals(Session.targetName));
    }

    private static Emu.Cond chatWith(final String name) {
        return new Emu.Cond() {
            public boolean holds() {
                // Both conditions are needed: the GameScreen must be current and the main canvas
                // displayed, not a form on top of it.
                return GameUi.current instanceof GameScreen && name.equals(((GameScreen) GameUi.current).buddy.getName())
                        && Emu.display().getCurrent() == GameUi.getMainScreen();
            }
        };
    }

    /** Bob's viewer, opened by a search (the server's reply carries his id). */
    private static void viewBob() throws Exception {
        // Clearing the target makes viewing("bob") wait for this search's reply instead of
        // matching a target left by an earlier test.
        Session.targetName = null;
        Session.targetId = 0;
        run(new Runnable() {
            public void run() {
                AppController.getInstance().searchPlayer("bob");
            }
        });
        assertTrue(Emu.waitFor(viewing("bob"), 3000));
    }

    /**
     * Bob's mailbox from the main menu: his row selected with the keys, then the row's mailbox item
     * (toggleButton, a slot of the panel's bar sets, which no screen shows yet: fired here). The
     * server's reply opens the viewer in mode 0 with his id.
     */
    private static void bobMailbox() throws Exception {
        Session.targetName = null;
        Session.targetId = 0;
        run(new Runnable() {
            public void run() {
                GameUi.showHome();
            }
        });
        final MainMenuScreen home = (MainMenuScreen) GameUi.current;
        // At most five presses down; the assertEquals after the loop fails if bob's row was not
        // reached.
        for (int i = 0; i < 5 && !"bob".equals(home.getMenu().getSelectedId()); i++) {
            Emu.key(-2);
        }
        assertEquals("bob", home.getMenu().getSelectedId());
        // Key code 48 is MIDP's 0 key. The mailbox reply (request 5) that follows carries bob's
        // lower-cased name and his server id.
        Emu.key(48);
        Emu.pick(Resources.get().ki);
        assertTrue(Emu.waitFor(viewing("bob"), 3000));
        assertEquals(0, MapScreen.mode);
        // The id must equal the one the server's search returns for bob, parsed as a long.
        assertEquals(Long.parseLong(id("bob")), Session.targetId);
    }

    /** On a links page: the address dialog, the typed name, "set title" (the third button). */
    private static void bookmark(String name) throws Exception {
        Emu.pick(Resources.get().optionsLabel);
        Emu.pick(Resources.get().iG);
        type(name);
        Emu.key(-4);
        Emu.key(-4);
        Emu.key(-5);
    }


    /** Moves the focus of the entry screen to the labelled row and runs it. */
    private static void row(String label) throws Exception {
        // Loops down with no bound; a label missing from the rows keeps pressing forever.
        while (!label.equals(rowLabel())) {
            Emu.key(-2);
        }
        Emu.key(-5);
    }

    private static String rowLabel() throws Exception {
        Object s = GameUi.current;
        // Reads SaveListScreen's private rows and focus by reflection; any other current screen
        // makes the field lookup fail.
        MenuItem[] rows = (MenuItem[]) field(SaveListScreen.class, s, "rows");
        return rows[((Integer) field(SaveListScreen.class, s, "focus")).intValue()].label;
    }

    private static Emu.Cond viewing(final String name) {
        return new Emu.Cond() {
            public boolean holds() {
                // targetId > 0 requires the server's id to have arrived, not just the name.
                return GameUi.current instanceof MapScreen && name.equals(Session.targetName) && Session.targetId > 0;
            }
        };
    }

    private static Emu.Cond menuHas(final String label) {
        return new Emu.Cond() {
            public boolean holds() {
                MenuItemList m = GameUi.current.activeMenu;
                // The loop runs only while a menu is open (menuState not 0) and activeMenu is set;
                // otherwise the condition is false.
                for (int i = 0; GameUi.current.menuState != 0 && m != null && i < m.size(); i++) {
                    if (label.equals(m.get(i).label)) {
                        return true;
                    }
                }
                return false;
            }
        };
    }

    /** The main menu is shown (again, after new lists) with the labelled bar item. */
    private static Emu.Cond homeHas(final String label) {
        return new Emu.Cond() {
            public boolean holds() {
                MenuItemList m = GameUi.current.topMenu;
                // Each step also requires the main menu to be the current layout.
                for (int i = 0; GameUi.current == GameUi.mainMenu && i < m.size(); i++) {
                    if (label.equals(m.get(i).label)) {
                        return true;
                    }
                }
                return false;
            }
        };
    }

    private static Emu.Cond pageShown(final String name) {
        return new Emu.Cond() {
            public boolean holds() {
                Layout c = GameUi.current;
                // Bookmark pages are BookmarkMenus and other pages are app.buddy.Page; both are
                // matched on their title.
                return c instanceof BookmarkMenu ? name.equals(((BookmarkMenu) c).title)
                        : c instanceof app.buddy.Page && name.equals(((app.buddy.Page) c).title);
            }
        };
    }

    private static Emu.Cond quantity(final int row, final String q) {
        return new Emu.Cond() {
            public boolean holds() {
                // quantities is indexed by row; "" means the item has no cart entry on the server.
                return GameUi.current instanceof app.buddy.Page && q.equals(((app.buddy.Page) GameUi.current).quantities[row]);
            }
        };
    }

    private static Object field(Class c, Object o, String name) throws Exception {
        // getDeclaredField looks only in the given class, not its superclasses, hence the class
        // argument.
        Field f = c.getDeclaredField(name);
        f.setAccessible(true);
        return f.get(o);
    }

    /** The settings record store's bytes as text. */
    private static String rms() throws Exception {
        // Opened with false, so the store must already exist. Records are read from id 1 to
        // getNextRecordID - 1 and appended with no separator.
        RecordStore rs = RecordStore.openRecordStore("olasettings", false);
        StringBuffer sb = new StringBuffer();
        for (int i = 1; i < rs.getNextRecordID(); i++) {
            try {
                // A deleted record id throws, and the catch skips it.
                sb.append(new String(rs.getRecord(i), "UTF-8"));
            } catch (Exception e) {
                // deleted record
            }
        }
        rs.closeRecordStore();
        return sb.toString();
    }

    /** The server's id for a user (it is assigned on the first search). */
    private static String id(String user) throws Exception {
        // Field 3 of the search reply (ok, text, name, id, ...) is the id; the search also adds
        // the name to the asker's "searches".
        return ask(94, user)[3];
    }

    private static String entries(String user) throws Exception {
        // The entries reply is ok, text, "entries", owner and then the names, so names start at
        // index 4; a user with none gives "".
        String[] r = ask(30, user);
        StringBuffer sb = new StringBuffer();
        for (int i = 4; i < r.length; i++) {
            sb.append(i > 4 ? "," : "").append(r[i]);
        }
        return sb.toString();
    }

    private static Emu.Cond heldIs(final String user, final String kind, final String value) {
        return new Emu.Cond() {
            public boolean holds() throws Exception {
                // Evaluated on each poll, so a list that settles after several replies still
                // matches.
                return value.equals(held(user, kind));
            }
        };
    }
}
