package unnamed;

/** Presence subscriptions. */
public class Roster {
    private static Roster instance;

    public static Roster getInstance() {
        if (instance == null) {
            instance = new Roster();
        }
        return instance;
    }

    /** Drops the presence subscription of this user. */
    public void unsubscribe(String name) {
        AppController.getInstance().send(new Packet(89).add(name));
    }
}
