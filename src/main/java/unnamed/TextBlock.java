/*
 * Wraps a title and text into lines once, at construction, and draws them top-down in the title
 * and text fonts. The constructor sets the inset and width before wrap runs, because wrap measures
 * against width; height then adds the optional title band to one text-font line per wrapped line.
 */
package unnamed;

import java.util.Vector;

import javax.microedition.lcdui.Graphics;

/**
 * A title and a text wrapped to a width, drawn with the text font.
 */
public class TextBlock extends Widget {
    private final String title;
    private final Vector lines = new Vector();

    public TextBlock(String title, String text, int width) {
        this.title = title;
        this.left = 4;
        // With left at 4, this leaves a 4-pixel margin on each side.
        this.width = width - 8;
        wrap(text == null ? "" : text);
        height = (title == null ? 0 : StringUtil.titleFont.getHeight() + 4) + lines.size() * StringUtil.textFont.getHeight();
    }

    /** Breaks the text into lines at spaces and newlines so that each line fits the width. */
    private void wrap(String text) {
        int start = 0;
        while (start < text.length()) {
            int end = start, lastSpace = -1;
            while (end < text.length() && text.charAt(end) != '\n'
                    && StringUtil.textFont.stringWidth(text.substring(start, end + 1)) <= width) {
                if (text.charAt(end) == ' ') {
                    lastSpace = end;
                }
                end++;
            }
            // A line cut short by the width breaks at its last space; a space at start does not
            // count, so an unbroken word is cut mid-word.
            if (end < text.length() && text.charAt(end) != '\n' && lastSpace > start) {
                end = lastSpace;
            } else if (end == start && text.charAt(end) != '\n') {
                // A single character wider than the width still gets its own line, so the loop
                // always moves on.
                end++;
            }
            lines.addElement(text.substring(start, end));
            // The space or newline at the break is skipped; for example, "ab cd" where "ab c" fits
            // but "ab cd" does not gives "ab" and then "cd".
            start = end < text.length() && (text.charAt(end) == ' ' || text.charAt(end) == '\n') ? end + 1 : end;
        }
    }

    protected void paint(Graphics g, int y) {
        if (title != null) {
            StringUtil.titleFont.setColor(0);
            StringUtil.titleFont.drawString(g, title, left, y, 0);
            y += StringUtil.titleFont.getHeight() + 4;
        }
        StringUtil.textFont.setColor(0x222222);
        for (int i = 0; i < lines.size(); i++) {
            StringUtil.textFont.drawString(g, (String) lines.elementAt(i), left, y + i * StringUtil.textFont.getHeight(), 0);
        }
    }
}
