package app.buddy;

import javax.microedition.lcdui.Graphics;

import unnamed.AppController;
import unnamed.GameUi;
import unnamed.Packet;
import unnamed.Resources;

/**
 * The caro (five in a row) game on GameUi.board: arrows or 2/4/6/8 move the cursor (the board's
 * position), fire or 5 puts the user's stone (request 71: row, column); the reply brings the other
 * side's stone. The bar holds reset (GameUi.resetBoard) and back.
 */
public class CaroScreen extends unnamed.Layout {
    /** Request id of a move. */
    public static final int MOVE = 71;
    final Board board = GameUi.board;

    public CaroScreen() {
        Resources r = Resources.getInstance();
        addItem(new unnamed.MenuItem(r.clearText, new unnamed.Action() {
            public void run() {
                GameUi.resetBoard();
            }
        }));
        addItem(new unnamed.MenuItem(r.back, new unnamed.Action() {
            public void run() {
                GameUi.goBack();
            }
        }));
    }

    /** Replies to 45/96 (marked "board": a new game, or a saved one with its stones) and 71 (the other side's stone, -1 when none). */
    public static void reply(Packet r) {
        if (r.id == MOVE) {
            int row = Integer.parseInt(r.get(2)), col = Integer.parseInt(r.get(3));
            if (row >= 0 && GameUi.board.placeStone(new int[] {2}, new int[] {row, col}) && GameUi.board.focused) {
                GameUi.showMessage(Resources.getInstance().youLose);
            }
        } else if ("board".equals(r.get(2))) {
            GameUi.resetBoard();
            for (int i = 3; i < r.size(); i++) { // a saved game's stones: "row,column,side" (1 the user's)
                String s = r.get(i);
                int comma = s.indexOf(','), lastComma = s.lastIndexOf(',');
                int[] cell = {Integer.parseInt(s.substring(0, comma)), Integer.parseInt(s.substring(comma + 1, lastComma))};
                if (s.endsWith(",1")) {
                    GameUi.board.placeOwnStone(new int[] {1}, cell);
                } else {
                    GameUi.board.placeStone(new int[] {2}, cell);
                }
            }
            if (!(GameUi.current instanceof CaroScreen)) {
                GameUi.show(new CaroScreen());
            }
        }
        GameUi.repaintScreen();
    }

    public void onKeyPressed(int key) {
        int[] p = board.position;
        if ((key == -1 || key == 50) && p[0] > 0) {
            p[0]--;
        } else if ((key == -2 || key == 56) && p[0] < 39) {
            p[0]++;
        } else if ((key == -3 || key == 52) && p[1] > 0) {
            p[1]--;
        } else if ((key == -4 || key == 54) && p[1] < 39) {
            p[1]++;
        } else if ((key == -5 || key == 53) && !board.active && !board.focused) {
            int[] cell = new int[] {p[0], p[1]};
            if (!board.placeOwnStone(new int[] {1}, cell)) {
                GameUi.showTimedMessage(Resources.getInstance().cellTaken, 2);
                return;
            }
            if (board.active) {
                GameUi.showMessage(Resources.getInstance().youWin);
            }
            AppController.getInstance().send(new Packet(MOVE).add(cell[0]).add(cell[1]));
        }
    }

    /** The board scrolled so the cursor stays in view, the stones, and the cursor. */
    protected void paint(Graphics g) {
        int vh = height - barHeight;
        int[] c = board.toScreen(board.position[0], board.position[1]);
        int ox = Math.min(0, Math.max(width - board.width, width / 2 - c[0]));
        int oy = Math.min(0, Math.max(vh - board.height, vh / 2 - c[1]));
        g.setColor(0xffffff);
        g.fillRect(0, 0, width, height);
        board.paint(g, ox, oy);
        for (int i = 0; i < 40; i++) {
            for (int j = 0; j < 40; j++) {
                int s = board.grid[i][j][0];
                if (s != 0) {
                    int[] xy = board.toScreen(i, j);
                    g.setColor(s == 1 ? board.redColor : board.blueColor);
                    g.fillArc(ox + xy[0] - board.size / 2, oy + xy[1] - board.size / 2, board.size, board.size, 0, 360);
                }
            }
        }
        g.setColor(board.greenColor);
        g.drawRect(ox + c[0] - board.scaleX / 2, oy + c[1] - board.scaleY / 2, board.scaleX, board.scaleY);
    }
}
