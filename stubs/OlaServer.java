/*
 * Stand-in for the Ola server (the real one can't be had). Listens on 127.0.0.1 on the port given
 * as the first argument and speaks the client's framing (unnamed.Packet): short id, short field
 * count, then each field as writeUTF. Every request gets one reply with the same id and the fields
 * [status "ok"/"error", text, data...]. Accounts, buddies and entries are kept in memory.
 *   1 login (user, password)       -> ok "" user | error "Wrong user name or password"
 *   2 register (user, password, ...) -> ok "Registered" user | error "User name taken"
 *   3 logout                        -> ok "" ; 4 logout everywhere -> ok ""
 *  10 add friend (name, mode), 12 remove from group, 15 block: change the buddy list
 *  21 chat to users (text, type, names...): relayed to logged-in users as event 200 (from, text)
 *  35 store entry (text, jid): kept; anything else -> ok "".
 * Run: javac -d /tmp/stubs stubs/OlaServer.java && java -cp /tmp/stubs OlaServer 5222
 */
import java.io.*;
import java.net.*;
import java.util.*;

public class OlaServer {
    static final Map<String, String> accounts = new HashMap<String, String>();
    static final Map<String, Set<String>> buddies = new HashMap<String, Set<String>>();
    static final Map<String, List<String>> entries = new HashMap<String, List<String>>();
    static final Map<String, Session> online = new HashMap<String, Session>();

    public static void main(String[] args) throws IOException {
        ServerSocket ss = new ServerSocket(Integer.parseInt(args[0]), 50, InetAddress.getByName("127.0.0.1"));
        System.out.println("OlaServer listening on 127.0.0.1:" + ss.getLocalPort());
        while (true) {
            new Session(ss.accept()).start();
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

        String arg(String[] f, int i) {
            return i < f.length ? f[i] : "";
        }

        void answer(int id, String[] f) throws IOException {
            String a = arg(f, 0).toLowerCase();
            switch (id) {
            case 1:
                if (accounts.containsKey(a) && accounts.get(a).equals(arg(f, 1))) {
                    user = a;
                    online.put(a, this);
                    send(id, "ok", "", a);
                } else {
                    send(id, "error", "Wrong user name or password");
                }
                return;
            case 2:
                if (a.length() == 0 || accounts.containsKey(a)) {
                    send(id, "error", "User name taken");
                } else {
                    accounts.put(a, arg(f, 1));
                    buddies.put(a, new TreeSet<String>());
                    user = a;
                    online.put(a, this);
                    send(id, "ok", "Registered", a);
                }
                return;
            case 3:
            case 4:
                online.remove(user);
                user = null;
                send(id, "ok", "");
                return;
            }
            if (user == null) {
                send(id, "error", "Not logged in");
                return;
            }
            if (id == 10 || id == 12 || id == 15) {
                Set<String> b = buddies.get(user);
                if (id == 10) {
                    b.add(a);
                } else {
                    b.remove(a);
                }
                send(id, "ok", "", String.join(",", b));
            } else if (id == 21) {
                for (int i = 2; i < f.length; i++) {
                    Session to = online.get(f[i].toLowerCase());
                    if (to != null) {
                        to.send(200, user, f[0]);
                    }
                }
                send(id, "ok", "");
            } else if (id == 35) {
                List<String> l = entries.get(user);
                if (l == null) {
                    entries.put(user, l = new ArrayList<String>());
                }
                l.add(arg(f, 0));
                send(id, "ok", "", String.valueOf(l.size()));
            } else {
                send(id, "ok", "");
            }
        }
    }
}
