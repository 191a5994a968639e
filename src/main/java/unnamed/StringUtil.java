package unnamed;

import javax.microedition.lcdui.Font;
import javax.microedition.lcdui.Graphics;

/**
 * String helpers and the shared fonts. The fonts are small wrappers around lcdui fonts that
 * remember a colour and draw text themselves.
 */
public class StringUtil {

    /**
     * A font that draws with its own colour. Anchor 0, 1 and 2 mean top-left, top-centre and
     * top-right; other values are lcdui anchors.
     */
    public static class TextFont {
        public final Font font;
        private int color;

        public TextFont(int style, int size) {
            font = Font.getFont(Font.FACE_SYSTEM, style, size);
        }

        public int getHeight() {
            return font.getHeight();
        }

        public int stringWidth(String s) {
            return s == null ? 0 : font.stringWidth(s);
        }

        public void setColor(int color) {
            this.color = color;
        }

        public void drawString(Graphics g, String s, int x, int y, int anchor) {
            if (s == null) {
                return;
            }
            if (anchor == 0) {
                anchor = Graphics.TOP | Graphics.LEFT;
            } else if (anchor == 1) {
                anchor = Graphics.TOP | Graphics.HCENTER;
            } else if (anchor == 2) {
                anchor = Graphics.TOP | Graphics.RIGHT;
            }
            g.setFont(font);
            g.setColor(color);
            g.drawString(s, x, y, anchor);
        }
    }

    public static TextFont menuFont = new TextFont(Font.STYLE_PLAIN, Font.SIZE_MEDIUM);
    public static TextFont smallFont = new TextFont(Font.STYLE_PLAIN, Font.SIZE_SMALL);
    public static TextFont boldFont = new TextFont(Font.STYLE_BOLD, Font.SIZE_MEDIUM);
    public static TextFont defaultFont = new TextFont(Font.STYLE_PLAIN, Font.SIZE_MEDIUM);
    public static TextFont textFont = smallFont;
    public static TextFont titleFont = boldFont;

    /**
     * Trimmed text, or null for null.
     */
    public static String trim(String s) {
        return s == null ? null : s.trim();
    }
}
