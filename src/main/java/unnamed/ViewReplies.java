package unnamed;

import javax.microedition.lcdui.Image;

/**
 * Replies and events of the viewer actions, own entries, pages and prompts: a found user (94:
 * name, id, own Ken, his Ken) opens the viewer on that user in mode 1, a contact's mailbox (5: "mail",
 * name, id) in mode 0 (his received item); replies carrying "entries",
 * "links" or "cart" (field 2) show the entry list, a links page (BookmarkMenu) or an item page
 * (app.buddy.Page), "games" the lobby on the server's caro games; event 202 is a server prompt whose buttons queue packets 49, 94, 114 or 113;
 * chunk replies end an upload; event 204 (on login) holds the server's two entry lists (Flags.entries/saves; a shown
 * main menu is rebuilt with them); "items" replies (on login, after a gift) fill the inventory;
 * "pictures" (123: name, hex PNGs) are the viewed user's pages (the first shown); "chat" (24, 65: name) opens the chat window.
 */
final class ViewReplies {
    static final int PROMPT = 202, LISTS = 204, PICTURES = 123;

    private ViewReplies() {
    }

    /** True when the reply was handled here. */
    static boolean handle(Packet r) {
        if (r.id == PROMPT) {
            prompt(r);
            return true;
        }
        if (r.id == LISTS) {
            Flags.Entry[][] lists = new Flags.Entry[2][];
            for (int j = 0, k = 0; j < 2; j++, k++) {
                String label = r.get(k++);
                if (j == 0) {
                    Flags.entriesLabel = label;
                } else {
                    Flags.savesLabel = label;
                }
                int start = k;
                while (k < r.size() && !"-".equals(r.get(k))) {
                    k++;
                }
                lists[j] = new Flags.Entry[k - start];
                for (int i = start; i < k; i++) {
                    int bar = r.get(i).indexOf('|');
                    lists[j][i - start] = new Flags.Entry(r.get(i).substring(0, bar), r.get(i).substring(bar + 1));
                }
            }
            Flags.setLists(lists[0], lists[1]);
            if (GameUi.current != null && GameUi.current == GameUi.mainMenu) {
                GameUi.showHome();
            }
            return true;
        }
        String kind = r.get(2);
        if (!"ok".equals(r.get(0))) {
            return false;
        }
        AppController c = AppController.getInstance();
        if (r.id == AppController.CHUNK) {
            if (String.valueOf(AppController.getChunkCount(c)).equals(r.get(2))) {
                c.uploading = Flags.uploading = false;
                Flags.uploadData = null;
            }
            return true;
        } else if (r.id == AppController.SEARCH && r.size() > 3) {
            GameUi.hideWaiting();
            Session.targetId = Long.parseLong(r.get(3));
            GameUi.ownKen = Long.parseLong(r.get(4));
            GameUi.otherKen = Long.parseLong(r.get(5));
            GameUi.openProfile(kind, 1);
            return true;
        } else if (r.id == AppController.MAILBOX && "mail".equals(kind)) {
            GameUi.hideWaiting();
            Session.targetId = Long.parseLong(r.get(4));
            GameUi.openProfile(r.get(3), 0);
            return true;
        } else if ("pictures".equals(kind)) {
            if (r.get(3).equals(Session.targetName) && GameUi.current instanceof MapScreen) {
                pictures(r, (MapScreen) GameUi.current);
            }
            return true;
        } else if ("chat".equals(kind)) {
            GameUi.hideWaiting();
            GameUi.show(GameScreen.chat(r.get(3), r.get(3), 0, 0, null));
        } else if ("entries".equals(kind)) {
            GameUi.hideWaiting();
            SaveListScreen.showEntries(r);
        } else if ("yahoo".equals(kind)) {
            GameUi.hideWaiting();
            BuddyScreen.showList(r);
        } else if ("links".equals(kind)) {
            GameUi.hideWaiting();
            BookmarkMenu.show(r);
        } else if ("games".equals(kind)) {
            GameUi.hideWaiting();
            app.buddy.MenuScreen.showGames(r);
        } else if ("cart".equals(kind)) {
            GameUi.hideWaiting();
            app.buddy.Page.show(r);
        } else if ("items".equals(kind)) {
            GameUi.hideWaiting();
            BuddyEntry[] items = new BuddyEntry[r.size() - 3];
            for (int i = 0; i < items.length; i++) {
                items[i] = new BuddyEntry();
                items[i].setName(r.get(3 + i));
                items[i].refresh();
            }
            GameUi.buddyList.entries = items;
            GameUi.buddyList.selected = 0;
        } else {
            return false;
        }
        if (r.get(1).length() > 0) {
            GameUi.showMessage(r.get(1));
        }
        return true;
    }

    /** The viewed user's pictures become the viewer's pages; the first is shown. */
    private static void pictures(Packet r, MapScreen viewer) {
        Image[] pages = new Image[r.size() - 4];
        for (int i = 0; i < pages.length; i++) {
            String hex = r.get(4 + i);
            byte[] b = new byte[hex.length() / 2];
            for (int k = 0; k < b.length; k++) {
                b[k] = (byte) Integer.parseInt(hex.substring(2 * k, 2 * k + 2), 16);
            }
            pages[i] = Image.createImage(b, 0, b.length);
        }
        GameUi.pages = pages;
        GameUi.pageIndex = 0;
        Session.mapImage = pages.length > 0 ? pages[0] : null;
        viewer.resetImagePosition();
        GameUi.repaintScreen();
    }

    /** Event 202: text, then label and command pairs ("cmd:x", "find:name", "exact:name", "text:t", "upload"). */
    private static void prompt(Packet r) {
        AppController c = AppController.getInstance();
        int n = (r.size() - 1) / 2;
        String[] labels = new String[n + 1];
        Action[] actions = new Action[n + 1];
        for (int i = 0; i < n; i++) {
            labels[i] = r.get(1 + 2 * i);
            String cmd = r.get(2 + 2 * i), arg = cmd.substring(cmd.indexOf(':') + 1);
            if (cmd.startsWith("cmd:")) {
                actions[i] = new SendCommandAction(c, arg);
            } else if (cmd.startsWith("find:") || cmd.startsWith("exact:")) {
                actions[i] = new SendNameAction(c, arg, cmd.startsWith("exact:"), true);
            } else if (cmd.startsWith("text:")) {
                actions[i] = new SendTextAction(c, arg);
            } else if (cmd.equals("upload")) {
                actions[i] = new UploadDataAction(c, true, Flags.uploadData, (short) 1, true);
            }
        }
        labels[n] = Resources.get().cancel;
        actions[n] = GameUi.cancelAction;
        GameUi.showDialog(r.get(0), labels, actions, 1);
    }
}
