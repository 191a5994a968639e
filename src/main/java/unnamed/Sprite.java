package unnamed;

import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;

/**
 * The shared sprite sheet ("sprites.png", 128x48): 16x16 frames, eight to a row. Without the
 * image (or with a smaller one) the sheet is a blank image of that size, so drawing never fails.
 */
public class Sprite {
    public static Image sheet;
    public static int[] frameX = new int[24], frameY = new int[24], frameWidth = new int[24], frameHeight = new int[24];

    static {
        sheet = GameUi.loadImage("sprites");
        if (sheet == null || sheet.getWidth() < 128 || sheet.getHeight() < 48) {
            sheet = Image.createImage(128, 48);
        }
        for (int i = 0; i < frameX.length; i++) {
            frameX[i] = (i % 8) * 16;
            frameY[i] = (i / 8) * 16;
            frameWidth[i] = 16;
            frameHeight[i] = 16;
        }
    }

    /**
     * Draws one frame; a negative frame id draws frame -id mirrored.
     */
    public static void drawFrame(Graphics g, int frame, int x, int y, int anchor) {
        int i = frame < 0 ? -frame : frame;
        if (i >= frameX.length) {
            return;
        }
        g.drawRegion(sheet, frameX[i], frameY[i], frameWidth[i], frameHeight[i],
                frame < 0 ? javax.microedition.lcdui.game.Sprite.TRANS_MIRROR : 0, x, y, anchor == 0 ? Graphics.TOP | Graphics.LEFT : anchor);
    }
}
