package unnamed;

import javax.microedition.lcdui.Graphics;

/**
 * A child element of a Layout: a box at (left, top) in content coordinates.
 */
public class Widget {
    public int left, top, width, height;
    protected boolean focused, focusable, visible = true;
    /** The screen holding this widget; set by Layout.add. */
    protected Layout parent;

    public int getHeight() {
        return height;
    }

    /** The top on screen: top moved by the screen's scroll offset. */
    public int getScreenTop() {
        return parent == null ? top : top + parent.scrollY();
    }

    public boolean isFocused() {
        return focused;
    }

    public void setFocused(boolean focused) {
        this.focused = focused;
    }

    public void setVisible(boolean visible) {
        this.visible = visible;
    }

    /** Draws the widget with its top at y. */
    protected void paint(Graphics g, int y) {
    }

    /** A key for the widget itself; true when it used the key. */
    protected boolean keyPressed(int key) {
        return false;
    }

    /** Runs the widget (fire key or tap). */
    protected void activate() {
    }
}
