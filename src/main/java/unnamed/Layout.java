package unnamed;

import javax.microedition.lcdui.Graphics;

/**
 * Base of every full-screen view. GameUi's host canvas shows the current Layout: attach() when it
 * is shown, paintScreen() to draw it, keyDown()/keyRepeat()/pointerDown() for input and step()
 * once a frame. A Layout holds child widgets, a soft-key bar of MenuItems (topMenu) and one
 * pop-up menu (activeMenu) that the submenu calls clearSubmenu()/addSubmenuItem(MenuItem)/showSubmenu(13, y) and their other names
 * fill and open. y is the top row of the pop-up, -1 places it just above the bar.
 *
 * Keys go to an open pop-up first (up/down move, fire runs, right soft key closes), then to the
 * soft keys (-6 runs the first bar item, or opens the whole bar as a menu when it has more than
 * two, -7 runs the last), then to the widgets. Subclasses hook in at b(int), handleKey(int) or
 * onKeyPressed(int); each default passes the key on to the next, so every hook sees a key once.
 */
public abstract class Layout {
    /** Height of the soft-key bar; the other names hold the same value. */
    public static int barHeight = StringUtil.menuFont.getHeight() + 6;
    public static int bottomMargin = barHeight, menuBarHeight = barHeight, commandBarHeight = barHeight;
    /** Shared items read through subclasses: the submenu header (MainMenuForm.kenItem) and the MapScreen options item. */
    public static MenuItem headerItem, optionsItem;

    /** Screen size and content origin; viewWidth/viewHeight are the same size. */
    public int width, height, left, top, viewWidth, viewHeight, viewTop;
    public Widget[] children = new Widget[0];
    /** Index into GameUi.colors for the scroll thumb; frames since the screen was made. */
    public int colorIndex, frameCount;
    /** 1 while the pop-up menu is open, else 0. */
    public int menuState;
    /** The soft-key bar. */
    public MenuItemList topMenu = new MenuItemList();
    /** The list the pop-up shows. */
    public MenuItemList activeMenu;
    /** The submenu being filled by addSubmenuItem(MenuItem); null when empty. */
    public MenuItemList focusedItem;
    /** screenMode: screen mode flag; unsavedChanges: unsaved changes, so leaving asks first. */
    public int screenMode;
    public boolean unsavedChanges;
    private int menuX, menuY, menuSel, boxX, boxY, boxW, boxRows, boxFirst;

    public Layout() {
        setSize(GameUi.screenWidth, GameUi.screenHeight);
    }

    private void setSize(int w, int h) {
        width = viewWidth = w;
        height = viewHeight = h;
    }

    // ---- host API ----

    /** Shows the screen at the host's size. */
    public void attach(int w, int h) {
        if (w != width || h != height) {
            setSize(w, h);
            sizeChanged(w, h);
        }
        if (this instanceof MainMenuForm) {
            headerItem = MainMenuForm.kenItem;
        }
        onShow();
        invalidate();
    }

    public void paintScreen(Graphics g) {
        g.setClip(0, 0, width, height);
        paint(g);
        for (int i = 0; i < children.length; i++) {
            if (children[i].visible) {
                children[i].paint(g, children[i].getScreenTop());
            }
        }
        paintBar(g);
        if (menuOpen()) {
            paintMenu(g);
        }
    }

    public void keyDown(int key) {
        b(key);
    }

    public void keyRepeat(int key) {
        handleKeyPress(key);
    }

    public void pointerDown(int x, int y) {
        if (menuOpen()) {
            menuBox();
            int row = (y - boxY) / rowHeight();
            if (x >= boxX && x < boxX + boxW && y >= boxY && row < boxRows) {
                menuSel = boxFirst + row;
                run(activeMenu.get(menuSel));
            } else if (y >= height - barHeight) {
                handleKey(x < width / 2 ? -6 : -7);
            } else {
                menuState = 0;
            }
        } else if (topMenu.size() > 0 && y >= height - barHeight) {
            handleKey(x < width / 2 ? -6 : -7);
        } else {
            handlePointerPressed(x, y);
            onTouchRelease(x, y);
        }
        invalidate();
    }

    /** One frame. */
    public void step() {
        frameCount++;
        update();
        updateScroll();
    }

    // ---- hooks (subclasses override; the defaults chain on) ----

    protected void paint(Graphics g) {
        g.setColor(0xffffff);
        g.fillRect(0, 0, width, height);
        drawContent(g);
    }

    protected void drawContent(Graphics g) {
    }

    protected void update() {
        onTick();
    }

    protected void onTick() {
    }

    public void updateScroll() {
    }

    protected void onShow() {
    }

    /** Called by GameUi when another screen replaces this one. */
    public void onHide() {
    }

    public void sizeChanged(int w, int h) {
        onResize(w, h);
    }

    protected void onResize(int w, int h) {
    }

    /** Key hook under its short name; passes the key to handleKey. */
    public void b(int key) {
        handleKey(key);
    }

    public void handleKey(int key) {
        int n = topMenu.size();
        if (menuOpen()) {
            menuKey(key);
        } else if (key == -6 && n > 2) {
            activeMenu = topMenu;
            openMenu(0, -1);
        } else if (key == -6 && n > 0) {
            run(topMenu.get(0));
        } else if (key == -7 && n > 1) {
            run(topMenu.get(n - 1));
        } else {
            onKeyPressed(key);
        }
        invalidate();
    }

    /** Key repeat: moves in an open pop-up, else goes to onKeyRepeated. */
    public void handleKeyPress(int key) {
        if (!menuOpen()) {
            onKeyRepeated(key);
        } else if (key == -1 || key == -2) {
            menuKey(key);
        }
        invalidate();
    }

    /** Keys for the widgets: up/down move the focus or scroll, fire runs the focused widget. */
    public void onKeyPressed(int key) {
        for (int i = 0; i < children.length; i++) {
            if (children[i].visible && children[i].keyPressed(key)) {
                return;
            }
        }
        int f = focusIndex();
        if (key == -2 || key == 56) {
            if (nextFocus(f, 1) >= 0) {
                focusNext(f);
            } else {
                scroll(-2 * StringUtil.textFont.getHeight());
            }
        } else if (key == -1 || key == 50) {
            if (nextFocus(f, -1) >= 0) {
                focusPrevious();
            } else {
                scroll(2 * StringUtil.textFont.getHeight());
            }
        } else if (key == -5 || key == 53) {
            select(f >= 0 ? f : nextFocus(-1, 1));
        }
    }

    public void onKeyRepeated(int key) {
        if (key == -1 || key == -2) {
            onKeyPressed(key);
        }
    }

    public void handlePointerPressed(int x, int y) {
        onPointerPressed(x, y);
    }

    /** A tap on a focusable widget focuses and runs it. */
    public void onPointerPressed(int x, int y) {
        for (int i = 0; i < children.length; i++) {
            Widget w = children[i];
            int t = w.getScreenTop();
            if (w.visible && w.focusable && x >= w.left && x < w.left + w.width && y >= t && y < t + w.height) {
                setFocus(i);
                select(i);
                return;
            }
        }
    }

    protected void onTouchRelease(int x, int y) {
    }

    /** Runs child i. */
    public void select(int i) {
        if (i >= 0 && i < children.length) {
            children[i].activate();
        }
    }

    /** Focuses the next focusable child after index i. */
    public void focusNext(int i) {
        setFocus(nextFocus(i, 1));
    }

    public void focusPrevious() {
        setFocus(nextFocus(focusIndex(), -1));
    }

    protected void focusChanged(int i) {
        invalidate();
    }

    protected void scroll(int dy) {
        invalidate();
    }

    /** Called when the children change. */
    protected void computeRange() {
    }

    public void animate() {
    }

    // ---- widgets ----

    /** Appends a child; a widget that is already a child stays where it is. */
    public void add(Widget w) {
        for (int i = 0; i < children.length; i++) {
            if (children[i] == w) {
                return;
            }
        }
        Widget[] a = new Widget[children.length + 1];
        System.arraycopy(children, 0, a, 0, children.length);
        a[children.length] = w;
        children = a;
        w.parent = this;
        computeRange();
    }

    public void a(Widget w) {
        add(w);
    }

    public void addButton(Button b) {
        add(b);
    }

    public Widget[] getChildren() {
        return children;
    }

    /** The vertical scroll offset of the content (ScrollPanel scrolls, others do not). */
    int scrollY() {
        return this instanceof ScrollPanel ? ((ScrollPanel) this).offset : 0;
    }

    private int focusIndex() {
        for (int i = 0; i < children.length; i++) {
            if (children[i].focused) {
                return i;
            }
        }
        return -1;
    }

    private int nextFocus(int from, int dir) {
        for (int i = from + dir; i >= 0 && i < children.length; i += dir) {
            if (children[i].focusable && children[i].visible) {
                return i;
            }
        }
        return -1;
    }

    private void setFocus(int i) {
        if (i >= 0) {
            for (int j = 0; j < children.length; j++) {
                children[j].focused = j == i;
            }
            focusChanged(i);
        }
    }

    // ---- soft-key bar ----

    public void addItem(MenuItem item) {
        topMenu.add(item);
    }

    public void a(MenuItem item) {
        addItem(item);
    }

    public void addCommand(MenuItem item) {
        addItem(item);
    }

    public void addMenuItem(MenuItem item) {
        addItem(item);
    }

    public void clearItems() {
        topMenu.clear();
    }

    public void w() {
        clearItems();
    }

    // ---- pop-up submenu ----

    public void clearSubmenu() {
        focusedItem = null;
    }

    public void clearMenu() {
        clearSubmenu();
    }

    public void addSubmenuItem(MenuItem item) {
        if (focusedItem == null) {
            focusedItem = new MenuItemList();
        }
        focusedItem.add(item);
    }

    public void addMenuEntry(MenuItem item) {
        addSubmenuItem(item);
    }

    /** Opens the submenu with its left edge at x and its top row at y (-1: above the bar). */
    public void showSubmenu(int x, int y) {
        activeMenu = focusedItem;
        openMenu(x, y);
    }

    public void showMenu(int x, int y) {
        showSubmenu(x, y);
    }

    /** Opens activeMenu as the pop-up. */
    public void openMenu(int x, int y) {
        menuState = activeMenu == null || activeMenu.size() == 0 ? 0 : 1;
        menuX = x;
        menuY = y;
        menuSel = 0;
        invalidate();
    }

    private boolean menuOpen() {
        return menuState != 0 && activeMenu != null && activeMenu.size() > 0;
    }

    private void menuKey(int key) {
        int n = activeMenu.size();
        menuSel = Math.min(menuSel, n - 1);
        if (key == -1 || key == 50) {
            menuSel = (menuSel + n - 1) % n;
        } else if (key == -2 || key == 56) {
            menuSel = (menuSel + 1) % n;
        } else if (key == -5 || key == 53 || key == -6) {
            run(activeMenu.get(menuSel));
        } else if (key == -7 || key == -3) {
            menuState = 0;
        }
    }

    /** Runs an item; the pop-up closes first unless the item opens another submenu. */
    private void run(MenuItem item) {
        if (item.closesMenu) {
            menuState = 0;
        }
        if (item.action != null) {
            item.action.run();
        }
    }

    private static int rowHeight() {
        return StringUtil.menuFont.getHeight() + 5;
    }

    /** Works out the pop-up box: position, width, visible rows and the first row shown. */
    private void menuBox() {
        int n = activeMenu.size(), rh = rowHeight(), bottom = height - barHeight;
        menuSel = Math.min(menuSel, n - 1);
        boxW = 40;
        for (int i = 0; i < n; i++) {
            boxW = Math.max(boxW, StringUtil.menuFont.stringWidth(activeMenu.get(i).label) + 16);
        }
        boxW = Math.min(boxW, width);
        boxX = Math.max(0, Math.min(menuX < 0 ? 0 : menuX, width - boxW));
        boxRows = Math.max(1, Math.min(n, bottom / rh));
        boxY = menuY < 0 ? bottom - boxRows * rh : menuY;
        boxY = Math.max(0, Math.min(boxY, bottom - boxRows * rh));
        boxFirst = menuSel < boxRows ? 0 : menuSel - boxRows + 1;
    }

    private void paintMenu(Graphics g) {
        menuBox();
        int rh = rowHeight();
        g.setColor(0xf4f4f4);
        g.fillRect(boxX, boxY, boxW, boxRows * rh);
        for (int r = 0; r < boxRows; r++) {
            int i = boxFirst + r;
            if (i == menuSel) {
                g.setColor(0x3366cc);
                g.fillRect(boxX, boxY + r * rh, boxW, rh);
            }
            StringUtil.menuFont.setColor(i == menuSel ? 0xffffff : 0);
            StringUtil.menuFont.drawString(g, activeMenu.get(i).label, boxX + 8, boxY + r * rh + 2, 0);
        }
        g.setColor(0x333333);
        g.drawRect(boxX, boxY, boxW - 1, boxRows * rh);
    }

    private void paintBar(Graphics g) {
        int n = topMenu.size(), y = height - barHeight;
        if (n == 0) {
            return;
        }
        g.setColor(0x202840);
        g.fillRect(0, y, width, barHeight);
        StringUtil.menuFont.setColor(0xffffff);
        y += (barHeight - StringUtil.menuFont.getHeight()) / 2;
        String leftLabel = menuOpen() ? Resources.getInstance().ok : n > 2 ? Resources.getInstance().menu : topMenu.get(0).label;
        String rightLabel = menuOpen() ? Resources.getInstance().back : n > 1 ? topMenu.get(n - 1).label : null;
        StringUtil.menuFont.drawString(g, leftLabel, 3, y, 0);
        StringUtil.menuFont.drawString(g, rightLabel, width - 3, y, 2);
    }

    // ---- repaint and misc ----

    public void invalidate() {
        GameUi.repaintScreen();
    }

    public void refreshView() {
        invalidate();
    }

    public void requestRepaint() {
        invalidate();
    }

    /** Shows the About text (MainMenuForm's about item). */
    public void showAbout() {
        GameUi.showMessage(Resources.getStrings().aboutLabel + ": Ola ME");
    }
}
