package unnamed;

/**
 * Replies of the game requests: an egg crack (69: prize name, prize code) goes to the egg
 * screen; a new caro game (45/96 marked "board" in field 2) and the other side's stone (71) go to
 * app.buddy.CaroScreen; entering a character (42) opens the game map; the own characters (52: id,
 * name, Ken, status per character; asked by the server list's "characters" game) open CharacterListScreen.
 */
final class GameReplies {
    static final int CHARACTERS = 52;

    private GameReplies() {
    }

    /** True when the reply was handled here. */
    static boolean handle(Packet r) {
        if (!"ok".equals(r.get(0))) {
            return false;
        }
        if (r.id == 69 && GameUi.current instanceof TreasureGridScreen) {
            ((TreasureGridScreen) GameUi.current).onHintReceived(r.get(2), r.get(3), 0);
        } else if (r.id == app.buddy.CaroScreen.MOVE || (r.id == 45 || r.id == 96) && "board".equals(r.get(2))) {
            GameUi.hideWaiting();
            app.buddy.CaroScreen.reply(r);
        } else if (r.id == CHARACTERS) {
            GameUi.hideWaiting();
            Contact[] c = new Contact[(r.size() - 2) / 4];
            for (int i = 0; i < c.length; i++) {
                c[i] = new Contact();
                c[i].id = Long.parseLong(r.get(2 + 4 * i));
                c[i].setText(r.get(3 + 4 * i));
                c[i].money = Long.parseLong(r.get(4 + 4 * i));
                c[i].setStatus(Integer.parseInt(r.get(5 + 4 * i)));
            }
            GameUi.showCharacters(c);
        } else if (r.id == AppController.ENTER) {
            GameUi.hideWaiting();
            Flags.gameStarting = false;
            GameUi.openProfile(MapScreen.playerName);
            GameUi.showMessage(r.get(1));
        } else {
            return false;
        }
        return true;
    }
}
