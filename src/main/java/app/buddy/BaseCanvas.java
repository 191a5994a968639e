package app.buddy;

import unnamed.Layout;

/**
 * MapScreen's name for the screen base unnamed.Layout: the bar (addCommand), the pop-up
 * (showMenu) and menuState are inherited; the hooks named differently here are bridged to
 * Layout's, so a subclass overrides either name.
 */
public abstract class BaseCanvas extends Layout {
    /** Height of the soft-key bar (Layout.barHeight, fixed when the class loads). */
    public static int softBarHeight = barHeight;
    /** Origin of the content area (Layout's left and top). */
    public int viewX = left;
    public int viewY = top;

    public void removeCommands() {
        clearItems();
    }

    public void clearMenuItems() {
        clearSubmenu();
    }

    /** Appends to the pop-up menu (not to the bar). */
    public void addMenuItem(unnamed.MenuItem item) {
        addSubmenuItem(item);
    }

    public void refresh() {
        refreshView();
    }

    public void handleKey(int key) {
        handleKeyAction(key);
    }

    public void handleKeyAction(int key) {
        super.handleKey(key);
    }

    public void handleKeyPress(int key) {
        keyPressed(key);
    }

    public void keyPressed(int key) {
        super.handleKeyPress(key);
    }

    public void handlePointerPressed(int x, int y) {
        handlePointer(x, y);
    }

    public void handlePointer(int x, int y) {
        super.handlePointerPressed(x, y);
    }

    protected void onTick() {
        tick();
    }

    protected void tick() {
        super.onTick();
    }

    protected void onTouchRelease(int x, int y) {
        rebuildLayout(x, y);
    }

    protected void rebuildLayout(int x, int y) {
        super.onTouchRelease(x, y);
    }

    public void onHide() {
        release();
    }

    public void release() {
        super.onHide();
    }
}
