/*
 * Stand-in for the Ola server (the real one can't be had). Listens on 127.0.0.1 on the port given
 * as the first argument and speaks the client's framing (unnamed.Packet): short id, short field
 * count, then each field as writeUTF. Every request gets one reply with the same id and the fields
 * [status "ok"/"error", text, data...]. Accounts, buddies and entries are kept in memory.
 *   1 login (user, password)       -> ok "" user Ken register invites recipient (loginAnswer)
 *     | error "Wrong user name or password"; the first login of an account with a phone number is followed
 *     by a new-version notice (event 207)
 *   2 register (user, password, name, e-mail, birth date, phone, mode) -> ok "Registered" user Ken register
 *     invites recipient | error "User name taken"
 *   3 logout, 4 logout everywhere -> ok ""; 80 presence (mode: "0" appear offline, no chat or
 *     events reach the user; "1" online) -> ok "" mode, the session stays
 *   6 change password (old, new) -> ok "Password changed" | error "Wrong password"
 * 120 delete account (password)  -> ok "Account deleted" (logged out) | error "Wrong password"
 *  42 enter character (id)       -> ok "Character <id> entered" id
 *  47 open url, 60 open page (name) -> ok <text of pages/<name>.txt, '/' read as '_'> name
 *     | error "Page not found"; an item of the feed page -> ok "" and its web page (event 207 "page") (pages: the directory given as second argument, else stubs/pages)
 *  10 add friend (name, mode), 12 remove from group, 15 block: change the buddy list; adding a name with no account
 *     prompts (202) to text him an invitation (114, kept in "texts"); 41 a Ken transfer beyond one's Ken prompts to see the account (49)
 *  21 chat to users (text, type, names...): relayed to logged-in users as event 200 (from, text)
 *  35 store entry (text, jid): kept; anything else -> ok "".
 * Run: javac -d /tmp/stubs stubs/OlaServer.java && java -cp /tmp/stubs OlaServer 5222
 */
import java.io.*;
import java.net.*;
import java.util.*;

public class OlaServer {
    static final Map<String, String> accounts = new HashMap<String, String>();
    static final Map<String, List<String>> entries = new HashMap<String, List<String>>();
    static final Map<String, Session> online = new HashMap<String, Session>();
    static final Map<String, String> characters = new HashMap<String, String>();
    /** The fields each account was registered with (user, password, name, e-mail, birth date, phone, mode). */
    static final Map<String, String[]> details = new HashMap<String, String[]>();
    static File pages = new File("stubs/pages");
    /** Messages to offline users waiting for the sender's OK (85): "sender/time" -> recipient. */
    static final Map<String, String> pending = new HashMap<String, String>();

    /** Event 220 (kind, text, name, ...) to a logged-in user: another user's action or the end of his session. */
    static void tell(String u, String... f) {
        try {
            if (online.get(u) != null) online.get(u).send(220, f);
        } catch (IOException e) {
            // that phone is gone
        }
    }


    /**
     * The login answer: ok, text, user, his Ken, then the viewer's Register item (the account has an e-mail to
     * resend the registration mail to), SMS invites (it has a phone number) and the invite's recipient (its name).
     */
    static String[] loginAnswer(String text, String a) {
        String[] d = details.getOrDefault(a, new String[0]);
        return new String[] {"ok", text, a, String.valueOf(Buddies.ken(a)), d.length > 3 && d[3].length() > 0 ? "1" : "0", d.length > 5 && d[5].length() > 0 ? "1" : "0", a};
    }

    /** Text of a page file, or null. */
    static String page(String name) {
        File f = new File(pages, name.replace('/', '_') + ".txt");
        try {
            return name.indexOf("..") < 0 && f.isFile() ? new String(java.nio.file.Files.readAllBytes(f.toPath()), "UTF-8").trim() : null;
        } catch (IOException e) {
            return null;
        }
    }

    public static void main(String[] args) throws IOException {
        if (args.length > 1) {
            pages = new File(args[1]);
        }
        ServerSocket ss = new ServerSocket(Integer.parseInt(args[0]), 50, InetAddress.getByName("127.0.0.1"));
        System.out.println("OlaServer listening on 127.0.0.1:" + ss.getLocalPort());
        while (true) {
            new Session(ss.accept()).start();
        }
    }

    /**
     * Buddy list (groups, "blocked"), chat rooms, Ken and user lists: 9 list, 10/83 add friend,
     * 11/15 block, 12 remove, 13 delete empty group, 14 rename group/contact (these reply with the list:
     * pairs group name, "a,b"); 16-20 buddy actions, 22 room chat (relayed as 200 from, text, room),
     * 41 send Ken (target told by 201), 48 home of a user, 44 members of group n (id, name, ken, buddies), 64 join room, 67 invite ids,
     * 87/88 show user, 118 user filter (ok, "", "olaList", names containing the text). A friend added is
     * told by event 203 (text, name), a buddy's login by 205 (text, name), an invite (67) by the task
     * event 206 (text, task id; 86 id, state marks it done). Chat from a blocked user is not relayed.
     * Event 220 (tell) tells a user of another user's action: 16 follow (info), 18 request (chat: name, id),
     * 48 a visit of his home (counted), 40 challenge (alert), 100 game invite (invite; 84 joins), 99 share
     * (contact), 116 clip (transfer; 126 refuses it), 122 gift (state; 82 answers the items), 120 a buddy's
     * account deleted (list), a login elsewhere (ended), chat to an offline user (confirm to the sender:
     * time, text, kind; 85 time, text keeps it as his mail). 19 removes from the list; 20/48/87/88 need an account.
     */
    static class Buddies {
        static final Map<String, Map<String, Set<String>>> groups = new HashMap<>();
        static final Map<String, Long> ken = new HashMap<>();
        static final Map<String, Set<String>> rooms = new HashMap<>();
        static final List<String> ids = new ArrayList<>(), tasks = new ArrayList<>();

        /** Has u got b in one of his groups (blocked or not)? */
        static boolean has(String u, String b, boolean blocked) {
            return of(u).entrySet().stream().anyMatch(e -> e.getKey().equals("blocked") == blocked && e.getValue().contains(b));
        }

        static Map<String, Set<String>> of(String u) {
            return groups.computeIfAbsent(u, k -> {
                Map<String, Set<String>> m = new TreeMap<>();
                m.put("friends", new TreeSet<>());
                return m;
            });
        }

        static long id(String u) {
            if (!ids.contains(u)) {
                ids.add(u);
            }
            return ids.indexOf(u) + 1;
        }

        /** The user of an id (null when none). */
        static String name(String id) {
            try { return ids.get(Integer.parseInt(id) - 1); } catch (RuntimeException e) { return null; }
        }

        static long ken(String u) {
            return ken.getOrDefault(u, 1000L);
        }

        static boolean answer(Session s, int id, String[] f, String a) throws IOException {
            String me = s.user, b = s.arg(f, 1).toLowerCase();
            Map<String, Set<String>> g = of(me);
            switch (id) {
            case 9:
                break;
            case 10:
            case 83:
                if (!accounts.containsKey(a)) {
                    s.send(id, "error", "No such user: " + a);
                    if (id == 10) s.send(202, a + " has no Ola account. Invite " + a + "?", "Invite", "text:" + a + ", join me on Ola! " + me);
                    return true;
                }
                g.computeIfAbsent("friends", k -> new TreeSet<>()).add(a);
                g.getOrDefault("blocked", new TreeSet<>()).remove(a);
                if (online.get(a) != null) {
                    online.get(a).send(203, me + " added you as a friend", me);
                }
                break;
            case 11:
            case 15:
                g.values().forEach(m -> m.remove(a));
                g.computeIfAbsent("blocked", k -> new TreeSet<>()).add(a);
                break;
            case 12:
                g.values().forEach(m -> m.remove(a));
                break;
            case 13:
                if (g.get(a) != null && !g.get(a).isEmpty()) {
                    s.send(id, "error", "Group " + a + " is not empty");
                    return true;
                }
                g.remove(a);
                break;
            case 14:
                if (g.containsKey(a)) {
                    g.put(b, g.remove(a));
                } else {
                    g.values().forEach(m -> { if (m.remove(a)) m.add(b); });
                }
                break;
            case 16: tell(a, "info", me + " follows you", me); s.send(id, "ok", "You follow " + a); return true;
            case 17: s.send(id, "ok", "Declined " + s.arg(f, 0)); return true;
            case 18: tell(a, "chat", me + " asks to chat", me, String.valueOf(id(me))); s.send(id, "ok", ("Request sent to " + s.arg(f, 0) + " " + s.arg(f, 1)).trim()); return true;
            case 19:
                if (!has(me, a, false) && !has(me, a, true)) {
                    s.send(id, "error", a + " is not in your list");
                    return true;
                }
                g.values().forEach(m -> m.remove(a));
                break;
            case 20:
            case 87:
            case 88:
            case 48:
                String w = a.isEmpty() ? me : a;
                if (!accounts.containsKey(w)) {
                    s.send(id, "error", "No such user: " + w);
                    return true;
                } else if (id != 48) {
                    s.send(id, "ok", w + ": " + ken(w) + " Ken");
                    return true;
                } else if (!w.equals(me)) {
                    tell(w, "counted", me + " visited your home", me);
                }
                s.send(id, "ok", w + "'s home: " + ken(w) + " Ken, " + of(w).values().stream().mapToInt(Set::size).sum() + " buddies");
                return true;
            case 22:
                for (String u : rooms.getOrDefault(a, new TreeSet<>())) {
                    if (!u.equals(me) && online.get(u) != null && !has(u, me, true)) {
                        online.get(u).send(200, me, s.arg(f, 1), a);
                    }
                }
                s.send(id, "ok", "");
                return true;
            case 67:
                StringBuilder to = new StringBuilder("Invited");
                for (int i = 0; i + 1 < f.length; i += 2) {
                    String u = ids.get(Integer.parseInt(f[i]) - 1);
                    to.append(' ').append(u);
                    if (online.get(u) != null) {
                        tasks.add(me + " invites " + u);
                        online.get(u).send(206, me + " invites you to chat", String.valueOf(tasks.size()));
                    }
                }
                s.send(id, "ok", to.toString());
                return true;
            case 86:
                try { s.send(id, "ok", "Done: " + tasks.get(Integer.parseInt(s.arg(f, 0)) - 1)); } catch (RuntimeException e) { s.send(id, "error", "No such task"); }
                return true;
            case 118:
                List<String> found = new ArrayList<>(List.of("ok", "", "olaList"));
                new TreeSet<>(accounts.keySet()).stream().filter(n -> n.contains(a)).forEach(found::add);
                s.send(id, found.toArray(new String[0]));
                return true;
            case 64:
                rooms.computeIfAbsent(a, k -> new TreeSet<>()).add(me);
                s.send(id, "ok", "");
                return true;
            case 41:
                long n;
                try { n = Long.parseLong(s.arg(f, 2)); } catch (NumberFormatException e) { n = 0; }
                if (n <= 0 || n > ken(me) || !accounts.containsKey(a)) {
                    s.send(id, "error", "Not enough Ken");
                    if (n > ken(me) && accounts.containsKey(a)) s.send(202, "You have " + ken(me) + " Ken. See your account?", "Account", "cmd:account");
                    return true;
                }
                ken.put(me, ken(me) - n);
                ken.put(a, ken(a) + n);
                if (online.get(a) != null) {
                    online.get(a).send(201, me + " sent you " + n + " Ken: " + s.arg(f, 1));
                }
                s.send(id, "ok", "Sent " + n + " Ken to " + a, String.valueOf(ken(me)));
                return true;
            case 44:
                List<String> r = new ArrayList<>(List.of("ok", "", s.arg(f, 0)));
                int k = 1;
                for (Set<String> m : g.values()) {
                    if (String.valueOf(k++).equals(s.arg(f, 0))) {
                        for (String u : m) {
                            r.addAll(List.of(String.valueOf(id(u)), u, String.valueOf(ken(u)), String.valueOf(of(u).values().stream().mapToInt(Set::size).sum())));
                        }
                    }
                }
                s.send(id, r.toArray(new String[0]));
                return true;
            default:
                return false;
            }
            List<String> r = new ArrayList<>(List.of("ok", ""));
            g.forEach((name, m) -> { r.add(name); r.add(String.join(",", m)); });
            s.send(id, r.toArray(new String[0]));
            return true;
        }
    }

    static class Session extends Thread {
        final Socket s;
        final DataOutputStream out;
        String user;

        Session(Socket s) throws IOException {
            this.s = s;
            out = new DataOutputStream(new BufferedOutputStream(s.getOutputStream()));
        }

        synchronized void send(int id, String... f) throws IOException {
            out.writeShort(id);
            out.writeShort(f.length);
            for (String x : f) {
                out.writeUTF(x == null ? "" : x);
            }
            out.flush();
        }

        public void run() {
            try {
                DataInputStream in = new DataInputStream(new BufferedInputStream(s.getInputStream()));
                while (true) {
                    int id = in.readShort();
                    String[] f = new String[in.readShort()];
                    for (int i = 0; i < f.length; i++) {
                        f[i] = in.readUTF();
                    }
                    synchronized (OlaServer.class) {
                        answer(id, f);
                    }
                }
            } catch (IOException e) {
                // client gone
            } finally {
                synchronized (OlaServer.class) {
                    if (user != null && online.get(user) == this) {
                        online.remove(user);
                    }
                }
                try { s.close(); } catch (IOException e) { }
            }
        }

        /** This phone is user a now: the user before gets no more events here, a's other phone is logged out. */
        void as(String a) {
            if (user != null && online.get(user) == this) online.remove(user);
            Session old = online.get(a);
            if (old != null && old != this) {
                tell(a, "ended", a + " logged in on another phone", a);
                old.user = null;
            }
            user = a;
            online.put(a, this);
        }

        String arg(String[] f, int i) {
            return i < f.length ? f[i] : "";
        }

        void answer(int id, String[] f) throws IOException {
            String a = arg(f, 0).toLowerCase();
            switch (id) {
            case 1:
                if (accounts.containsKey(a) && accounts.get(a).equals(arg(f, 1))) {
                    as(a);
                    View.lists(this);
                    String[] r = loginAnswer("", a);
                    send(id, r);
                    if (r[5].equals("1") && View.list(a, "notices").isEmpty()) { // a phone number: the download for that phone
                        send(207, "version", "A new version of Ola is out. Download it?", "http://wap.ola.example/ola.jad");
                        View.list(a, "notices").add("version");
                    }
                    for (Session o : online.values()) {
                        if (o != this && o.user != null && Buddies.has(o.user, a, false)) o.send(205, a + " is online", a);
                    }
                } else {
                    send(id, "error", "Wrong user name or password");
                }
                return;
            case 2:
                if (a.length() == 0 || accounts.containsKey(a)) {
                    send(id, "error", "User name taken");
                } else {
                    accounts.put(a, arg(f, 1));
                    as(a);
                    View.list(a, "items").addAll(List.of("Rose", "Teddy"));
                    details.put(a, f);
                    View.lists(this);
                    send(id, loginAnswer("Registered", a));
                }
                return;
            case 47:
            case 60:
                if (user != null && (View.page(this, id, arg(f, 0)) || Games.page(this, id, arg(f, 0)))) {
                    return;
                }
                String text = page(arg(f, 0));
                if (text == null && user != null && Arrays.asList(String.valueOf(page("feed")).split("\n")).indexOf(arg(f, 0)) > 0) { // a feed's item: its page is on the web
                    send(id, "ok", "");
                    send(207, "page", arg(f, 0) + ": read it in the browser?", "http://wap.ola.example/feed/" + arg(f, 0).replace(' ', '+'));
                } else if (text == null) {
                    send(id, "error", "Page not found");
                } else {
                    send(id, "ok", text, arg(f, 0));
                }
                return;
            case 120:
                if (user != null && accounts.get(user).equals(arg(f, 0))) {
                    for (Map.Entry<String, Map<String, Set<String>>> e : Buddies.groups.entrySet()) {
                        boolean had = false;
                        for (Set<String> m : e.getValue().values()) had |= m.remove(user);
                        if (had) tell(e.getKey(), "list", user + " left Ola", user);
                    }
                    accounts.remove(user);
                    Buddies.groups.remove(user);
                    entries.remove(user);
                    Buddies.ken.remove(user); // a new account of the same name starts as new
                    for (Set<String> m : Buddies.rooms.values()) m.remove(user);
                    View.held.keySet().removeIf(k -> k.startsWith(user + "/"));
                    characters.remove(user);
                    details.remove(user);
                    Games.scores.remove(user);
                    Games.current.remove(user);
                    Games.roster.remove(user);
                    online.remove(user);
                    user = null;
                    send(id, "ok", "Account deleted");
                } else {
                    send(id, "error", user == null ? "Not logged in" : "Wrong password");
                }
                return;
            case 80:
                if (user != null && arg(f, 0).equals("1")) online.put(user, this); else online.remove(user);
                send(id, "ok", "", arg(f, 0));
                return;
            case 3:
            case 4:
                online.remove(user);
                user = null;
                send(id, "ok", "");
                return;
            }
            if (id == 250 || (user != null && View.answer(this, id, f))) {
                if (id == 250) send(id, "ok", "", View.dump(arg(f, 0), arg(f, 1)));
                return;
            }
            if (user == null) {
                send(id, "error", "Not logged in");
                return;
            }
            if (Buddies.answer(this, id, f, a) || Games.answer(this, id, f)) {
                return;
            }
            if (id == 6) {
                if (accounts.get(user).equals(arg(f, 0))) {
                    accounts.put(user, arg(f, 1));
                    send(id, "ok", "Password changed");
                } else {
                    send(id, "error", "Wrong password");
                }
            } else if (id == 42) {
                characters.put(user, arg(f, 0));
                send(id, "ok", "Character " + arg(f, 0) + " entered", arg(f, 0));
            } else if (id == 21) {
                for (int i = 2; i < f.length; i++) {
                    Session to = online.get(f[i].toLowerCase());
                    if (to != null && !Buddies.has(f[i].toLowerCase(), user, true)) {
                        to.send(200, user, f[0]);
                    } else if (to == null && accounts.containsKey(f[i].toLowerCase()) && !Buddies.has(f[i].toLowerCase(), user, true)) {
                        String t = String.valueOf(System.currentTimeMillis());
                        pending.put(user + "/" + t, f[i].toLowerCase());
                        send(220, "confirm", f[i] + " is offline. Send it as a message?", t, f[0], "0");
                    }
                }
                send(id, "ok", "");
            } else {
                send(id, "ok", "");
            }
        }
    }

    /**
     * Issue 6: viewer actions (30-34, 40, 94 search (name, force, exact: an exact one keeps the case): ok, "", name, id, own Ken, his Ken, finding nobody: error and a prompt
     * (202) suggesting names of the same first letter (an exact search) or holding the typed text (a search); 5 a contact's mailbox: ok, "", "mail", name, id; 122 give an item: item, to; 121 the inventory, sent on login;
     * 123 pictures of a user: ok, "", "pictures", name, hex of each PNG in stubs/pictures (none for a name with no account); 24 chat with a user (name) and
     * 65 (a listed user's id): ok, "", "chat", name, then for a user offline a prompt (202) to leave a voice clip (upload);
     * 66 message (id, text) and 68 challenge (id) to a listed user), own entries (35-39, 14), pages (60, 90-93, cart
     * pages from stubs/pages/<name>.txt: first line "links" or "cart", then rows; cart rows "?type label"
     * are form fields, "!label|command argument" bar commands; "$user" reads as the user), 105 in-app purchase (vip id, package,
     * price: kept in "purchases"; nothing is paid here, so it is refused and grants nothing), bookmarks (61),
     * prompts (49, 114; 49 "yahoo" answers the messenger list: ok, "", "yahoo", rows "name|id" of the
     * buddies), uploads (113 announce, 115 chunks). What a request changes is kept in
     * "user/kind" lists; 250 (user, kind) reads one back (for tests, no login needed). Browser notices (event 207:
     * kind, text, url): "banner" (topping up on the web) after the first purchase refused, "site" (the messenger
     * web site) when the asked messenger list is empty, "page" (its web page) when an item of the feed page is opened (60),
     * "link" when the address typed for a feed (63) is a web address ("http://..."). 38 (name, path) keeps a saved voice clip's name,
     * 116 (to) gives the last upload to a user (as one of his "clips").
     */
    static class View {
        static final Map<String, List<String>> held = new HashMap<String, List<String>>();
        static final List<String> ids = new ArrayList<String>();

        static List<String> list(String user, String kind) {
            return held.computeIfAbsent(user + "/" + kind, k -> new ArrayList<String>());
        }

        /** The values, or "none". */
        static String all(List<String> l) {
            return l.isEmpty() ? "none" : String.join(", ", l);
        }

        static String dump(String user, String kind) {
            return String.join(",", list(user, kind));
        }

        static String id(String name) {
            if (!ids.contains(name)) ids.add(name);
            return String.valueOf(ids.indexOf(name) + 1);
        }

        static String name(String id) {
            try { return ids.get(Integer.parseInt(id) - 1); } catch (RuntimeException e) { return ""; }
        }

        /** Event 204 on login: the server's two entry lists from stubs/pages/lists.txt (label, "title|id" rows, "-", label, rows). */
        static void lists(Session s) throws IOException {
            String text = OlaServer.page("lists");
            if (text != null) s.send(204, text.split("\n"));
            items(s, 121, "");
        }

        /** The inventory of the user (a new account holds a Rose and a Teddy): ok, text, "items", names... */
        static void items(Session s, int id, String text) throws IOException {
            List<String> r = new ArrayList<String>(Arrays.asList("ok", text, "items"));
            r.addAll(list(s.user, "items"));
            s.send(id, r.toArray(new String[0]));
        }

        /** Entries of a user as a reply: ok, text, "entries", owner, names... */
        static void entries(Session s, int id, String text, String owner) throws IOException {
            List<String> r = new ArrayList<String>(Arrays.asList("ok", text, "entries", owner));
            List<String> l = entries.get(owner);
            if (l != null) r.addAll(l);
            s.send(id, r.toArray(new String[0]));
        }

        static boolean answer(Session s, int id, String[] f) throws IOException {
            String u = s.user, a = s.arg(f, 0), b = s.arg(f, 1);
            List<String> mine = entries.computeIfAbsent(u, k -> new ArrayList<String>());
            switch (id) {
            case 30: entries(s, id, "", a.toLowerCase()); return true;
            case 31: list(name(b), "mail").add(u + ":" + a); s.send(id, "ok", "Message sent to " + name(b)); return true;
            case 32: list(u, "replies").add(a); s.send(id, "ok", "Reply to " + a); return true;
            case 5: if (accounts.containsKey(a.toLowerCase())) s.send(id, "ok", "", "mail", a.toLowerCase(), id(a.toLowerCase())); else s.send(id, "error", "No user " + a); return true;
            case 33: list(u, "mail").removeIf(m -> m.startsWith(a.toLowerCase() + ":")); list(u, "deleted").add(a); s.send(id, "ok", "Mail of " + a + " deleted"); return true;
            case 34: list(u, "saved").add(name(a)); s.send(id, "ok", "Saved " + name(a)); return true;
            case 123:
                List<String> pics = new ArrayList<>(List.of("ok", "", "pictures", a));
                for (File png : new TreeSet<>(Arrays.asList(new File("stubs/pictures").listFiles()))) {
                    if (accounts.containsKey(a.toLowerCase())) pics.add(HexFormat.of().formatHex(java.nio.file.Files.readAllBytes(png.toPath())));
                }
                s.send(id, pics.toArray(new String[0]));
                return true;
            case 24: case 65: case 66: case 68:
                String w = id == 24 ? a.toLowerCase() : Buddies.name(a);
                if (!accounts.containsKey(w)) s.send(id, "error", "No user " + a);
                else if (id == 66) { list(w, "mail").add(u + ":" + b); s.send(id, "ok", "Message sent to " + w); }
                else if (id == 68) { list(w, "challenges").add(u); tell(w, "alert", u + " challenges you", u); s.send(id, "ok", "Challenge sent to " + w); }
                else {
                    list(u, "chats").add(w);
                    s.send(id, "ok", "", "chat", w);
                    if (online.get(w) == null) s.send(202, w + " is offline. Leave a voice clip?", "Record", "upload");
                }
                return true;
            case 40: list(name(a), "challenges").add(u); tell(name(a), "alert", u + " challenges you", u); s.send(id, "ok", "Challenge sent to " + name(a)); return true;
            case 94:
                list(u, "searches").add(a);
                String x = s.arg(f, 2).equals("1") ? a : a.toLowerCase(); // an exact search keeps the case
                if (accounts.containsKey(x)) s.send(id, "ok", "", x, id(x), "" + Buddies.ken(u), "" + Buddies.ken(x));
                else {
                    s.send(id, "error", "No user " + a);
                    List<String> like = new ArrayList<>(List.of("Did you mean:"));
                    for (String m : new TreeSet<>(accounts.keySet())) { // names of the same first letter, else names holding the typed text
                        if (like.size() < 7 && x.length() > 0 && (m.charAt(0) == x.charAt(0) || m.contains(x))) like.addAll(List.of(m, (m.charAt(0) == x.charAt(0) ? "exact:" : "find:") + m));
                    }
                    if (like.size() > 1) s.send(202, like.toArray(new String[0]));
                }
                return true;
            case 35: case 36: mine.add(a); entries(s, id, "", u); return true;
            case 38: list(u, "clips").add(a); s.send(id, "ok", ""); return true;
            case 122:
                if (!accounts.containsKey(b.toLowerCase()) || !list(u, "items").remove(a)) { s.send(id, "error", "Cannot give " + a); return true; }
                list(b.toLowerCase(), "items").add(a);
                tell(b.toLowerCase(), "state", u + " gave you " + a, u);
                items(s, id, "Gave " + a + " to " + b);
                return true;
            case 46: if (!page(s, id, a)) s.send(id, "error", "No page " + a); return true;
            case 37:
                if (b.length() > 0) entries.computeIfAbsent(b.toLowerCase(), k -> new ArrayList<String>()).add(a.replaceAll("@.*", "") + "@" + u);
                list(u, "posted").add(b.length() > 0 ? a + ">" + b.toLowerCase() : a);
                s.send(id, "ok", b.length() > 0 ? "Sent to " + b : "Posted");
                return true;
            case 39: mine.remove(a); entries(s, id, "", u); return true;
            case 14:
                if (!mine.contains(a)) return false;
                mine.set(mine.indexOf(a), b);
                entries(s, id, "", u);
                return true;
            case 81: if (list(u, "page").isEmpty() || !page(s, id, list(u, "page").get(0))) s.send(id, "ok", ""); return true;
            case 103: list(u, "forms").add(a + ":" + b); s.send(id, "ok", "Sent"); return true;
            case 105:
                list(u, "purchases").add(a + " " + b + " " + s.arg(f, 2));
                s.send(id, "error", "VIP " + a + " is not paid");
                if (!list(u, "notices").contains("banner")) { // once: the advert for topping up on the web
                    list(u, "notices").add("banner");
                    s.send(207, "banner", "Top up your Ken on the Ola web site and buy VIP there.", "http://wap.ola.example/topup");
                }
                return true;
            case 102: list(u, "options").add(a); s.send(id, "ok", "Option " + a); return true;
            case 7: case 8: list(u, "settings" + id).clear(); list(u, "settings" + id).add(a); s.send(id, "ok", ""); return true;
            case 82: items(s, id, ""); return true;
            case 84:
                if (!list(a.toLowerCase(), "invites").stream().anyMatch(u::equalsIgnoreCase)) { s.send(id, "error", "No invitation from " + a); return true; }
                list(u, "games").add(a);
                s.send(id, "ok", "You joined " + a + "'s game");
                return true;
            case 85:
                String to = pending.remove(u + "/" + a);
                if (to == null) { s.send(id, "error", "No such message"); return true; }
                list(to, "mail").add(u + ":" + b);
                s.send(id, "ok", "Message sent to " + to);
                return true;
            case 49:
                list(u, "commands").add(a);
                if (a.equals("account")) {
                    s.send(id, "ok", "Account " + u + ": " + Buddies.ken(u) + " Ken, " + Buddies.of(u).values().stream().mapToInt(Set::size).sum()
                            + " buddies, items: " + all(list(u, "items")));
                    return true;
                } else if (a.equals("settings")) {
                    s.send(id, "ok", "Settings of " + u + ": applied " + all(list(u, "settings7")) + ", mode " + all(list(u, "settings8"))
                            + ", options " + all(list(u, "options")));
                    return true;
                } else if (!a.equals("yahoo")) {
                    s.send(id, "ok", "Done: " + a);
                    return true;
                }
                List<String> im = new ArrayList<>(List.of("ok", "", "yahoo"));
                for (Set<String> g : Buddies.of(u).values()) for (String n : g) im.add(n + "|" + n);
                s.send(id, im.toArray(new String[0]));
                if (im.size() == 3) s.send(207, "site", "No Yahoo! contacts yet. Add them on the messenger web site?", "");
                return true;
            case 114: list(u, "texts").add(a); s.send(id, "ok", "Sent"); return true;
            case 113: list(u, "uploads").add(f[f.length - 6] + " chunks, " + f[f.length - 3] + " bytes"); s.send(id, "ok", ""); return true;
            case 116:
                if (!accounts.containsKey(a) || list(u, "uploads").isEmpty()) { s.send(id, "error", "Cannot send to " + a); return true; }
                list(a, "clips").add(u + ": " + list(u, "uploads").get(list(u, "uploads").size() - 1));
                tell(a, "transfer", u + " sends you a voice clip", u);
                s.send(id, "ok", "Sent to " + a);
                return true;
            case 126:
                for (int i = list(u, "clips").size() - 1; i >= 0; i--) {
                    if (list(u, "clips").get(i).startsWith(a.toLowerCase() + ": ")) {
                        list(u, "clips").remove(i);
                        s.send(id, "ok", "Refused the clip from " + a);
                        return true;
                    }
                }
                s.send(id, "error", "No clip from " + a);
                return true;
            case 115:
                list(u, "chunks").add(a);
                s.send(id, "ok", "", a);
                return true;
            case 61:
                list(u, "bookmarks").clear();
                for (String m : b.split("\n")) if (m.length() > 0) list(u, "bookmarks").add(m);
                s.send(id, "ok", "");
                return true;
            case 62: list(u, "links").add(a); s.send(id, "ok", ""); return true;
            case 63:
                list(u, "feeds").add(s.arg(f, 2));
                if (s.arg(f, 2).startsWith("http://")) { // a web address, not a feed: the browser follows it
                    s.send(id, "ok", "");
                    s.send(207, "link", "Open " + s.arg(f, 2).trim() + " in the browser?", s.arg(f, 2).trim());
                } else if (!page(s, 60, "feed")) s.send(id, "ok", "");
                return true;
            case 90: case 91: case 92: case 93:
                List<String> cart = list(u, "cart");
                cart.removeIf(c -> c.startsWith(a + "="));
                if (id == 90) cart.add(a + "=1");
                if (id == 92) cart.add(a + "=0");
                if (list(u, "page").isEmpty() || !page(s, 60, list(u, "page").get(0))) s.send(id, "ok", "");
                return true;
            }
            return false;
        }

        /** A links/cart page (first line of stubs/pages/<name>.txt): ok, "", kind, name, rows (cart rows get "|quantity"). */
        static boolean page(Session s, int id, String name) throws IOException {
            String text = OlaServer.page(name);
            if (name.equals("bookmark")) {
                StringBuilder b = new StringBuilder("links\n");
                for (String m : list(s.user, "bookmarks")) b.append(m.substring(m.indexOf('|') + 1)).append('\n');
                text = b.append("home").toString();
            }
            if (text == null || !(text.startsWith("links\n") || text.startsWith("cart\n"))) {
                return false;
            }
            text = text.replace("$user", s.user);
            list(s.user, "page").clear();
            list(s.user, "page").add(name);
            List<String> r = new ArrayList<String>(Arrays.asList(text.split("\n")));
            String kind = r.remove(0);
            for (int i = 0; kind.equals("cart") && i < r.size() && !r.get(i).matches("[?!].*"); i++) {
                String q = "";
                for (String c : list(s.user, "cart")) if (c.startsWith(r.get(i) + "=")) q = c.substring(c.indexOf('=') + 1);
                r.set(i, r.get(i) + "|" + q);
            }
            r.addAll(0, Arrays.asList("ok", "", kind, name));
            s.send(id, r.toArray(new String[0]));
            return true;
        }
    }

    /**
     * Issue 7, game rounds (a plain stand-in; what they change is kept in View lists, read with 250):
     * 69 egg crack (eggs) -> ok "" prize-name prize-code, a prize on about one draw in three (seeded
     * draw), else ok "" "" ""; 70 claim (code, keep) -> ok "You got <prize>" ("prizes") | error;
     * 45 open file (name, path, resume; kept in "files"): "tl" -> ok <top list of the scores received>;
     * resume "1" or a path other than "0" -> the saved game (the game of that id, else that user's
     * last, else the own last): ok "" "board" and its stones "row,column,side" (side 1 the users', 2
     * the other) | error; else a new caro game; 96 start game (id, ...) -> a new caro game: ok "" "board".
     * Each new game is listed (id "user#n"; 60 "caro" -> ok "" "games" then id, sender, comment of
     * each) and is its user's game; 71 caro move (row, col) -> the user's stone on his game, then the
     * other side's (next to it): ok "" row col (-1 -1 when the user won: a score); 52 own characters
     * (id name Ken status ...), 43 delete, 50/51 activate/deactivate ("characters"); 95 delete game (id:
     * the new list, "Game deleted"), 98 comment on a game (id, text; a number is a score: the new
     * list, "Sent"), 99 share (text, names: event 200 to the online ones), 100 invite (user, arg,
     * names: event 201), each kept as its kind.
     */
    static class Games {
        static final Random draw = new Random(7);
        static final Map<String, Integer> scores = new TreeMap<String, Integer>();
        static final Map<String, int[][]> boards = new HashMap<String, int[][]>();
        /** The caro games started (id -> starter, sender and text of the last comment), each user's game, games started. */
        static final Map<String, String[]> games = new LinkedHashMap<>();
        static final Map<String, String> current = new HashMap<>();
        static int started;
        static final String[] PRIZES = {"50 Ken", "10 tr\u1ee9ng Ola", "1 VIP day"};
        /** Each account's characters (id, name, Ken, status; -8 = the active one), asked with 52. */
        static final Map<String, List<String[]>> roster = new HashMap<String, List<String[]>>();

        static void score(String u, int n) {
            scores.put(u, (scores.containsKey(u) ? scores.get(u) : 0) + n);
        }

        /** The games as a reply: ok, text, "games", then id, sender, comment of each; 60 "caro" asks for it. */
        static boolean page(Session s, int id, String name) throws IOException {
            if (!name.equals("caro")) return false;
            List<String> r = new ArrayList<>(List.of("ok", id == 95 ? "Game deleted" : id == 98 ? "Sent" : "", "games"));
            games.forEach((g, v) -> r.addAll(List.of(g, v[1], v[2])));
            s.send(id, r.toArray(new String[0]));
            return true;
        }

        static boolean five(int[][] b, int r, int c) {
            int[][] dirs = {{0, 1}, {1, 0}, {1, 1}, {1, -1}};
            for (int[] d : dirs) {
                int n = 1;
                for (int k = 1; k < 5 && ok(b, r + k * d[0], c + k * d[1], b[r][c]); k++) n++;
                for (int k = 1; k < 5 && ok(b, r - k * d[0], c - k * d[1], b[r][c]); k++) n++;
                if (n >= 5) return true;
            }
            return false;
        }

        static boolean ok(int[][] b, int r, int c, int v) {
            return r >= 0 && c >= 0 && r < 40 && c < 40 && b[r][c] == v;
        }

        static boolean answer(Session s, int id, String[] f) throws IOException {
            String u = s.user, a = s.arg(f, 0);
            List<String> l = View.list(u, id == 70 ? "prizes" : id == 95 ? "deleted games" : id == 98 ? "comments"
                    : id == 99 ? "shared" : id == 100 ? "invites" : id == 71 ? "moves" : "characters");
            switch (id) {
            case 69:
                int p = draw.nextInt(3);
                if (p == 0) {
                    int k = draw.nextInt(PRIZES.length);
                    View.list(u, "offered").add("P" + k);
                    s.send(id, "ok", "", PRIZES[k], "P" + k);
                } else {
                    s.send(id, "ok", "", "", "");
                }
                return true;
            case 70:
                if (View.list(u, "offered").remove(a)) {
                    l.add(PRIZES[Integer.parseInt(a.substring(1))]);
                    s.send(id, "ok", "You got " + PRIZES[Integer.parseInt(a.substring(1))]);
                } else {
                    s.send(id, "error", "No such prize");
                }
                return true;
            case 45:
                View.list(u, "files").add(a + "/" + s.arg(f, 1) + "/" + s.arg(f, 2));
                if (a.equals("tl")) {
                    StringBuilder t = new StringBuilder("Top list");
                    int n = 1;
                    for (String who : scores.keySet()) t.append("\n").append(n++).append(". ").append(who).append(" ").append(scores.get(who));
                    s.send(id, "ok", t.toString(), "tl");
                    return true;
                }
                if (s.arg(f, 2).equals("1") || !s.arg(f, 1).equals("0")) {
                    String g = games.containsKey(a) ? a : current.get(a.isEmpty() ? u : a.toLowerCase());
                    if (g == null) g = current.get(u);
                    if (g == null) {
                        s.send(id, "error", "No saved game");
                        return true;
                    }
                    current.put(u, g);
                    List<String> r = new ArrayList<>(List.of("ok", "", "board"));
                    int[][] b = boards.get(g);
                    for (int i = 0; i < 1600; i++) if (b[i / 40][i % 40] != 0) r.add(i / 40 + "," + i % 40 + "," + b[i / 40][i % 40]);
                    s.send(id, r.toArray(new String[0]));
                    return true;
                }
                // fall through: any other save starts a new game
            case 96:
                String g = u + "#" + ++started;
                games.put(g, new String[] {u, u, ""});
                current.put(u, g);
                boards.put(g, new int[40][40]);
                s.send(id, "ok", "", "board");
                return true;
            case 71:
                int[][] b = boards.computeIfAbsent(current.getOrDefault(u, u), k -> new int[40][40]);
                int r = Integer.parseInt(a), c = Integer.parseInt(s.arg(f, 1));
                b[r][c] = 1;
                l.add(r + ":" + c);
                if (five(b, r, c)) {
                    score(u, 1);
                    s.send(id, "ok", "", "-1", "-1");
                    return true;
                }
                for (int k = 0; k < 81; k++) {
                    int rr = r + k / 9 - 4, cc = c + k % 9 - 4;
                    if (rr >= 0 && cc >= 0 && rr < 40 && cc < 40 && b[rr][cc] == 0 && Math.abs(rr - r) + Math.abs(cc - c) > 0) {
                        b[rr][cc] = 2;
                        s.send(id, "ok", "", String.valueOf(rr), String.valueOf(cc));
                        return true;
                    }
                }
                s.send(id, "ok", "", "-1", "-1");
                return true;
            case 52: case 43: case 50: case 51:
                List<String[]> cs = roster.computeIfAbsent(u, k -> new ArrayList<String[]>(Arrays.asList(new String[] {"11", "Hero", "1200", "-8"},
                        new String[] {"12", "Mage", "0", "0"}, new String[] {"13", "Rogue", "500", "0"})));
                List<String> out = new ArrayList<String>(Arrays.asList("ok", ""));
                for (Iterator<String[]> it = cs.iterator(); it.hasNext();) {
                    String[] ch = it.next();
                    if (id == 43 && ch[0].equals(a)) it.remove();
                    if (id > 49) ch[3] = ch[0].equals(a) ? (id == 50 ? "-8" : "-9") : id == 50 && ch[3].equals("-8") ? "-9" : ch[3];
                    if (id == 52) out.addAll(Arrays.asList(ch));
                }
                if (id == 52) {
                    s.send(id, out.toArray(new String[0]));
                    return true;
                }
                l.add((id == 43 ? "deleted " : id == 50 ? "active " : "inactive ") + a);
                s.send(id, "ok", id == 43 ? "Character deleted" : "");
                return true;
            case 95: case 98:
                if (!games.containsKey(a)) {
                    s.send(id, "error", "No game " + a);
                    return true;
                }
                if (id == 95) {
                    games.remove(a);
                    boards.remove(a);
                    current.values().removeIf(a::equals);
                    l.add(a);
                    return page(s, id, "caro");
                }
                games.get(a)[1] = u;
                games.get(a)[2] = s.arg(f, 1);
                l.add(a + ":" + s.arg(f, 1));
                if (s.arg(f, 1).matches("[0-9]+")) score(u, Integer.parseInt(s.arg(f, 1)));
                return page(s, id, "caro");
            case 99: case 100:
                for (int i = id == 99 ? 1 : 2; i < f.length; i++) {
                    l.add(f[i]);
                    Session to = online.get(f[i].toLowerCase());
                    if (to != null) {
                        if (id == 99) tell(f[i].toLowerCase(), "contact", u + " shares: " + a, u);
                        else tell(f[i].toLowerCase(), "invite", u + " invites you to a game", u);
                    }
                }
                s.send(id, "ok", id == 99 ? "Sent" : "");
                return true;
            }
            return false;
        }
    }
}
