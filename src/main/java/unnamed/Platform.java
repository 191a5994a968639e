package unnamed;

/** Messenger session requests and the logged-in user id; each request is a Packet sent by AppController. */
public class Platform {
    private static Platform instance;
    /** The logged-in user name ("" when logged out). */
    public String userId = "";

    public static Platform getInstance() {
        if (instance == null) {
            instance = new Platform();
        }
        instance.update();
        return instance;
    }

    /** Takes the user name from the session. */
    protected void update() {
        userId = AppController.userName == null ? "" : AppController.userName;
    }

    protected static void send(Packet p) {
        AppController.getInstance().send(p);
    }

    public void logout() { AppController.getInstance().logout(); }
    public void disconnect() { logout(); }
    /** The presence (request 80: 0 appear offline, 1 online); the session stays. */
    public void goOffline() { send(new Packet(80).add(0)); }
    public void goOnline() { send(new Packet(80).add(1)); }
    public void refresh() { send(new Packet(81)); }
    public void refreshState() { send(new Packet(82)); }
    public void openChat(long id) { NetClient.getInstance().openChat(id); }
    public void openPage(String page) { NetClient.getInstance().openPage(page); }
    public void selectBuddy(String name) { send(new Packet(83).add(name)); }
    public void selectGroup(String name) { send(new Packet(84).add(name)); }
    public void sendMessage(long time, String text, short kind) { send(new Packet(85).add(time).add(text).add(kind)); }

    public void setStatuses(long[] ids, byte[] states) {
        Packet p = new Packet(86);
        for (int i = 0; i < ids.length; i++) {
            p.add(ids[i]).add(states[i]);
        }
        send(p);
    }

    public void showContact(String name) { send(new Packet(87).add(name)); }
    public void showUser(String name) { send(new Packet(88).add(name)); }
}
