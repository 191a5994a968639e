/*
 * Wraps the inherited platform as a lazily created singleton and builds numbered request packets
 * (ids 90 to 105) for item, game, buddy, page and purchase actions, handing each to the inherited
 * send. Every getInstance or get call also runs update, which copies the inherited userId into
 * userName, so userName is only as fresh as the last such call.
 */
package app.buddy;

import unnamed.Packet;

/** unnamed.Platform under its app.buddy names, with the list, item, page and purchase requests. */
public class Platform extends unnamed.Platform {
    private static Platform instance;
    /** The logged-in user name (= userId). */
    public String userName = "";

    /**
     * Creates the single instance on first use; update runs on every call, not only the first, so
     * userName keeps following userId.
     */
    public static Platform getInstance() {
        if (instance == null) {
            instance = new Platform();
        }
        instance.update();
        return instance;
    }

    public static Platform get() { return getInstance(); }

    /**
     * super.update runs first, so userName takes the userId value it leaves behind.
     */
    protected void update() {
        super.update();
        userName = userId;
    }

    public void showPage(String page) { openPage(page); }
    /**
     * The four item requests 90 to 93 share one layout: the item name, then the row index as a
     * short.
     */
    public void selectItem(String name, short index) { send(new Packet(90).add(name).add(index)); }
    public void deselectItem(String name, short index) { send(new Packet(91).add(name).add(index)); }
    public void clearItem(String name, short index) { send(new Packet(92).add(name).add(index)); }
    public void removeItem(String name, short index) { send(new Packet(93).add(name).add(index)); }
    public void deleteGame(String id) { send(new Packet(95).add(id)); }
    public void startGame(String id, int arg, boolean b) { send(new Packet(96).add(id).add(arg).add(b)); }
    public void renameBuddy(String oldName, String newName, Object listener) { send(new Packet(97).add(oldName).add(newName)); }
    public void sendComment(String id, String text, Object listener) { send(new Packet(98).add(id).add(text)); }

    /**
     * Packet 99 carries the text first, then one field per name in array order; an empty array
     * sends just the text.
     */
    public void sendToAll(String[] names, String text, Object listener) {
        Packet p = new Packet(99).add(text);
        for (int i = 0; i < names.length; i++) {
            p.add(names[i]);
        }
        send(p);
    }

    /**
     * Packet 100 puts userId and arg before the names, so the receiver reads a fixed head followed
     * by a variable list.
     */
    public void invite(String userId, String[] names, short arg) {
        Packet p = new Packet(100).add(userId).add(arg);
        for (int i = 0; i < names.length; i++) {
            p.add(names[i]);
        }
        send(p);
    }

    public void sendAction(int action, Object arg) { send(new Packet(101).add(action).add(String.valueOf(arg))); }
    public void sendOption(int value) { send(new Packet(102).add(value)); }
    public void sendRequest(int pageId, String code) { send(new Packet(103).add(pageId).add(code)); }
    public void sendSync(int pageId, boolean b) { send(new Packet(104).add(pageId).add(b)); }
    public void purchase(String vipId, int packageCode, short price) { send(new Packet(105).add(vipId).add(packageCode).add(price)); }
}
