/*
 * Holds a 40 by 40 five-in-a-row grid and paints it as a ruled board. Each cell stores one int,
 * and only the values 1 and 2 count as occupied. placeStone writes a caller-given value, while
 * placeOwnStone always writes 1 and also moves the cursor fields. Both then call hasFiveInRow on
 * the new cell and flip widget flags on a win. init and update rebuild the grid and the scale from
 * width.
 */
package app.buddy;

import javax.microedition.lcdui.Graphics;

public class Board extends ScrollableWidget {

    public Board() {
        super(600, 600);
    }

    /**
     * Maps row and col to the pixel centre of that cell, returning x from the column and y
     * from the row. If width is 600, the scale is 15, so cell (2,3) gives {52, 37}.
     */
    public int[] toScreen(int row, int col) {
        return new int[]{col * scaleY + scaleY / 2, row * scaleX + scaleX / 2};
    }

    protected void init() {
        redColor = 0xff;
        blueColor = 0xff0000;
        // Cells are square, with one scale taken from width divided by 40: a width of 600 gives
        // 15, and size becomes 13.
        scaleY = width / 40;
        scaleX = scaleY;
        size = scaleY - 2;
        // The third dimension holds a single value per cell, and a newly built grid starts with
        // every cell at 0.
        grid = new int[40][40][1];
        position = new int[]{
            21, 21
        };
        for (int i = 0; i < grid.length; i++) {
            for (int j = 0; j < grid[i].length; j++) {
                grid[i][j][0] = 0;
            }

        }

    }

    /**
     * Writes stone[0] into a cell not already holding 1 or 2 and returns true, or else leaves the
     * cell and returns false. Both indices of cell must lie in 0..39. A completed five sets
     * focused and clears visible.
     */
    public boolean placeStone(int stone[], int cell[]) {
        if (grid[cell[0]][cell[1]][0] != 2 && grid[cell[0]][cell[1]][0] != 1) {
            grid[cell[0]][cell[1]][0] = stone[0];
            if (hasFiveInRow(cell)) {
                focused = true;
                visible = false;
            }
            return true;
        } else {
            return false;
        }
    }

    public boolean placeOwnStone(int stone[], int cell[]) {
        // dirty, path and position follow the cell before the occupancy check, so they move even
        // when the placement is refused.
        dirty = true;
        path = new int[2];
        path[0] = cell[0];
        path[1] = cell[1];
        position[0] = cell[0];
        position[1] = cell[1];
        if (grid[cell[0]][cell[1]][0] != 2 && grid[cell[0]][cell[1]][0] != 1) {
            // Always stores 1 here, whatever stone holds, and a win sets active instead of
            // focused.
            grid[cell[0]][cell[1]][0] = 1;
            if (hasFiveInRow(cell)) {
                active = true;
                visible = false;           
            }
            return true;
        } else {
            return false;
        }
    }

    /**
     * Scans four cells on each side of cell along the column, the row and both diagonals, counting
     * runs of the player's value. Any run of five inside a nine-cell window includes the centre,
     * so only runs through cell are found. Example: stones at (10,8) to (10,12) with cell (10,10)
     * make the second scan reach 5 at column 12.
     */
    private boolean hasFiveInRow(int cell[]) {
        int player = grid[cell[0]][cell[1]][0];
        // An empty cell, or any value other than 1 or 2, never counts as a win.
        if (player != 2 && player != 1) {
            return false;
        }
        int count = 0;
        for (int row = cell[0] - 4; row <= cell[0] + 4; row++) {
            // Off-board cells are skipped without resetting count; they can only lie at the ends
            // of the window.
            if (row < 0 || row >= grid.length) {
                continue;
            }
            if (grid[row][cell[1]][0] == player) {
                if (++count >= 5) {
                    return true;
                }
                continue;
            }
            count = 0;
        }

        count = 0;
        for (int col = cell[1] - 4; col <= cell[1] + 4; col++) {
            if (col < 0 || col >= grid[0].length) {
                continue;
            }
            if (grid[cell[0]][col][0] == player) {
                if (++count >= 5) {
                    return true;
                }
                continue;
            }
            count = 0;
        }

        count = 0;
        // diagCol rises together with diagRow, walking the down-right diagonal.
        int diagCol = cell[1] - 4;
        for (int diagRow = cell[0] - 4; diagRow <= cell[0] + 4; diagRow++) {
            if (diagRow >= 0 && diagCol >= 0 && diagRow < grid.length && diagCol < grid[0].length) {
                if (grid[diagRow][diagCol][0] == player) {
                    if (++count >= 5) {
                        return true;
                    }
                } else {
                    count = 0;
                }
            }
            diagCol++;
        }

        count = 0;
        // antiCol falls as antiRow rises, walking the opposite diagonal.
        int antiCol = cell[1] + 4;
        for (int antiRow = cell[0] - 4; antiRow <= cell[0] + 4; antiRow++) {
            if (antiRow >= 0 && antiCol >= 0 && antiRow < grid.length && antiCol < grid[0].length) {
                if (grid[antiRow][antiCol][0] == player) {
                    if (++count >= 5) {
                        return true;
                    }
                } else {
                    count = 0;
                }
            }
            antiCol--;
        }

        return false;
    }

    /**
     * Draws 41 lines each way so both edges of the grid are closed. The point (x, y) is the
     * top-left corner.
     */
    protected void paint(Graphics g, int x, int y) {
        g.setColor(0xffffff);
        g.fillRect(x, y, width, height);
        g.setColor(0);
        for (int k = 0; k <= 40; k++) {
            g.drawLine(x, y + k * scaleX, x + width, y + k * scaleX);
            g.drawLine(x + k * scaleY, y, x + k * scaleY, y + height);
        }
    }

    /**
     * Resets like init, and also clears focused and active and sets dirty to match selected.
     * Reallocating grid discards every stone.
     */
    public void update() {
        redColor = 0xff;
        blueColor = 0xff0000;
        focused = false;
        active = false;
        if (selected) {
            dirty = true;
        } else {
            dirty = false;
        }
        scaleY = width / 40;
        scaleX = scaleY;
        size = scaleY - 2;
        grid = new int[40][40][1];
        position = new int[]{
            21, 21
        };
        for (int i = 0; i < grid.length; i++) {
            for (int j = 0; j < grid[i].length; j++) {
                grid[i][j][0] = 0;
            }

        }

    }
}
