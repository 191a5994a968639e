/*
 * Abstract base for a grid widget that keeps a viewport and scrolls it to follow the item at
 * position. Subclasses supply init, which the constructor calls, and toScreen, which maps a row
 * and column to screen coordinates. They also supply painting, updating and the two stone-placing
 * methods. clampToViewport combines toScreen and size to nudge the viewport, while shiftViewportX
 * and shiftViewportY scroll by hand and switch auto-centering off.
 */
package app.buddy;

import javax.microedition.lcdui.Graphics;

public abstract class ScrollableWidget {

    public Bookmark listener = null;

    public boolean enabled = true;

    /**
     * Scratch rectangle rewritten by each clampToViewport call instead of allocating a new one.
     */
    private Rect itemBounds = new Rect(0, 0, 0, 0);

    /**
     * Current grid position; clampToViewport passes entry 0 as the row and entry 1 as the column,
     * so it needs at least two entries.
     */
    public int[] position;

    public int[] target;

    public int redColor = 0xFF0000;

    public int greenColor = 0x00FF00;

    public int blueColor = 0x0000FF;

    public int yellowColor = 0xFFFF00;

    /**
     * Side of one item in screen units; clampToViewport centres a square of this size on the item
     * and uses it as the unit of the scroll margin.
     */
    public int size;

    public int[][][] grid;

    protected int[] cache;

    protected int[] path;

    protected boolean focused = false;

    protected boolean selected = false;

    protected Rect clipBounds = new Rect(0, 0, 0, 0);

    /**
     * Visible region in screen coordinates; nothing here assigns it, so it must be set before
     * clampToViewport or any shift method runs.
     */
    protected Rect viewport;

    protected int width = 1;

    protected int height = 1;

    protected int scaleX = 1;

    protected int scaleY = 1;

    protected int[] frameData = null;

    protected boolean visible = false;

    protected boolean active = false;

    protected boolean locked = false;

    public int limit = 10000;

    public boolean dirty = false;

    /**
     * Gates clampToViewport; the manual shift methods clear it, and nothing shown here sets it
     * back.
     */
    boolean autoCenter = true;

    String name;

    String description;

    /**
     * Stores the dimensions and then calls init, which runs before subclass field initializers, so
     * a subclass field with an initializer takes that value after init returns.
     */
    public ScrollableWidget(int width, int height) {
        this.width = width;
        this.height = height;
        this.init();
    }

    public boolean isVisible() {
        return this.visible;
    }

    public void setVisible(boolean visible) {
        this.visible = visible;
    }

    /**
     * clampToViewport reads index 0 of the result as x and index 1 as y.
     */
    public abstract int[] toScreen(int row, int column);

    protected abstract void paint(Graphics g, int x, int y);

    protected abstract void init();

    public abstract void update();

    public abstract boolean placeStone(int[] stone, int[] cell);

    public abstract boolean placeOwnStone(int[] stone, int[] cell);

    public boolean isSelected() {
        return this.selected;
    }

    public void setSelected(boolean selected) {
        this.selected = selected;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getDescription() {
        return this.description;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public void setPath(int[] path) {
        this.path = path;
    }

    public int[] getPath() {
        return this.path;
    }

    public int[] getCache() {
        return this.cache;
    }

    public void clearCache() {
        this.cache = null;
    }

    public boolean isDirty() {
        return this.dirty;
    }

    public void setDirty(boolean dirty) {
        this.dirty = dirty;
    }

    // Scrolls the viewport when the item at the current position, shifted by the given
    // offsets, gets closer to an edge than the margin; returns whether it scrolled.
    boolean clampToViewport(int offsetX, int offsetY) {
        if (!this.autoCenter) {
            return false;
        } else {
            int[] screenPos = this.toScreen(this.position[0], this.position[1]);
            this.itemBounds.x = screenPos[0] + offsetX - this.size / 2;
            this.itemBounds.y = screenPos[1] + offsetY - this.size / 2;
            this.itemBounds.width = this.size;
            this.itemBounds.height = this.size;
            int dx = 0;
            int dy = 0;
            // Example: size 10, viewport x 0, width 100, item centred at x 20 gives bounds x 15;
            // 15 minus 30 is -15, past the left edge, so dx is -15 / 2, which Java truncates to
            // -7.
            if (this.itemBounds.x - 3 * this.itemBounds.width < this.viewport.x) {
                dx = (this.itemBounds.x - 3 * this.itemBounds.width - this.viewport.x) / 2;
            } else if (this.itemBounds.x + 4 * this.itemBounds.width > this.viewport.x + this.viewport.width) {
                dx = (this.itemBounds.x + 4 * this.itemBounds.width - (this.viewport.x + this.viewport.width)) / 2;
            }

            // The vertical test mirrors the horizontal one, using height and the viewport's y and
            // height.
            if (this.itemBounds.y - 3 * this.itemBounds.height < this.viewport.y) {
                dy = (this.itemBounds.y - 3 * this.itemBounds.height - this.viewport.y) / 2;
            } else if (this.itemBounds.y + 4 * this.itemBounds.height > this.viewport.y + this.viewport.height) {
                dy = (this.itemBounds.y + 4 * this.itemBounds.height - (this.viewport.y + this.viewport.height)) / 2;
            }

            // Only half the overshoot is applied per call; the result is true whenever either
            // offset is non-zero.
            this.shiftViewport(dx, dy);
            return dx != 0 || dy != 0;
        }
    }

    // Moves the viewport origin by the given offsets.
    public void shiftViewport(int dx, int dy) {
        this.viewport.x += dx;
        this.viewport.y += dy;
    }

    /**
     * Moves the viewport by hand and disables auto-centering, so a later clampToViewport leaves
     * the view where the user put it.
     */
    public void shiftViewportX(int dx) {
        this.autoCenter = false;
        this.viewport.x += dx;
    }

    public void shiftViewportY(int dy) {
        // Vertical counterpart of shiftViewportX, likewise turning auto-centering off.
        this.autoCenter = false;
        this.viewport.y += dy;
    }

}
