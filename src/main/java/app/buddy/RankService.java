/*
 * A lazily created singleton over the inherited controller that sends map, rename, delete, invite,
 * save, start, view, option and submit requests as numbered packets. Each getInstance call copies
 * the inherited static userName into ownName, using an empty string while it is null.
 */
package app.buddy;

import unnamed.Packet;

/** unnamed.AppController under its app.buddy name (ownName = userName), with the map/game requests. */
public class RankService extends unnamed.AppController {
    private static RankService instance;
    /** Own user name, lower case ("" when logged out). */
    public String ownName = "";

    public static RankService getInstance() {
        if (instance == null) {
            instance = new RankService();
        }
        // Refreshed on every call, not only on creation, so ownName follows login and logout.
        instance.ownName = userName == null ? "" : userName;
        return instance;
    }

    /**
     * Each request goes through the inherited send, which connects first if needed and shows a
     * message instead when the server cannot be reached.
     */
    public void openMap(String name, boolean a, boolean b) { send(new Packet(106).add(name).add(a).add(b)); }
    public void rename(String name) { send(new Packet(107).add(name)); }
    public void requestDelete(String userId) { send(new Packet(108).add(userId)); }
    public void requestInvite(long accountId) { send(new Packet(109).add(accountId)); }
    public void requestSave(long accountId) { send(new Packet(110).add(accountId)); }
    public void requestStart(String userId) { send(new Packet(111).add(userId)); }
    public void requestView(String userId) { send(new Packet(112).add(userId)); }
    public void sendOption(byte option) { send(new Packet(116).add(option)); }
    public void submit(String text, long id) { send(new Packet(117).add(text).add(id)); }
}
