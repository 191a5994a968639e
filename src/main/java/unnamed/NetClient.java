/*
 * Builds a Packet with a fixed request id from 60 to 70 for each call and hands it to
 * AppController's send; nothing here reads replies. Fields are added in the order of the
 * parameters, with numbers sent as decimal text and booleans as "1" or "0". The single instance is
 * created lazily by getInstance.
 */
package unnamed;

/** Portal, feed, room and egg-game requests; each one is a Packet sent by AppController. */
public class NetClient {
    private static NetClient instance;

    public static NetClient getInstance() {
        if (instance == null) {
            instance = new NetClient();
        }
        return instance;
    }

    private static void send(Packet p) {
        AppController.getInstance().send(p);
    }

    public void openPage(String path) { send(new Packet(60).add(path)); }
    public void openHome() { openPage("home"); }
    /** Saves the named list ("bookmark": the stored bookmarks) on the server; null does nothing. */
    public void saveList(String name) {
        if (name != null) {
            send(new Packet(61).add(name).add(Statistics.values[Statistics.BOOKMARKS]));
        }
    }
    public void saveLink(String link, String title) { send(new Packet(62).add(link).add(title)); }

    /**
     * The short values go through Packet.add(long), so each is sent as its decimal text.
     */
    public void sendCommand(short command, short arg, String address, short kind, boolean save) {
        send(new Packet(63).add(command).add(arg).add(address).add(kind).add(save));
    }

    public void joinRoom(String room, int page, boolean chat) { send(new Packet(64).add(room).add(page).add(chat)); }
    public void openChat(long id) { send(new Packet(65).add(id)); }
    public void sendMessage(String text, long id) { send(new Packet(66).add(id).add(text)); }

    /**
     * Each id is followed by its state, and a missing state is sent as 0: ids {5, 7} with states
     * {1} give the fields "5", "1", "7", "0". States beyond the length of ids are ignored.
     */
    public void sendInvites(long[] ids, byte[] states) {
        Packet p = new Packet(67);
        for (int i = 0; i < ids.length; i++) {
            p.add(ids[i]).add(states != null && i < states.length ? states[i] : 0);
        }
        send(p);
    }

    public void confirmContactOption(long id) { send(new Packet(68).add(id)); }
    /**
     * The egg count is read from GameUi at the moment of the call.
     */
    public void requestEggCrack() { send(new Packet(69).add(GameUi.eggCount)); }
    public void claimPrize(String hint, boolean keep) { send(new Packet(70).add(hint).add(keep)); }
}
