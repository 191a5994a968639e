package unnamed;

import javax.microedition.lcdui.Graphics;

/**
 * The area of MainMenuScreen that shows its Menu, plus the item sets the screen binds: k/l/m
 * (MainMenuScreen: the home button alone) and firstItems/secondItems/thirdItems (MainMenuForm:
 * seven slots each).
 */
public class Panel extends Widget {
    public int x, y;
    public MenuItem[] k, l, m, firstItems, secondItems, thirdItems;
    private Menu menu;

    public Panel(int x, int y, int width, int height) {
        this.x = left = x;
        this.y = top = y;
        this.width = width;
        this.height = height;
    }

    /** Sets the menu shown in the panel. */
    public void a(Menu menu) {
        this.menu = menu;
    }

    /** Shows or hides the panel. */
    public void a(boolean shown) {
        visible = shown;
    }

    /** Back to the first row. */
    public void j() {
        if (menu != null) {
            menu.select(0);
        }
    }

    protected void paint(Graphics g, int top) {
        if (menu != null) {
            menu.paint(g, x, y, width, height);
        }
    }

    /**
     * '0' on a buddy row opens the row's items as a pop-up: thirdItems, the fullest set (it holds
     * both the info and the mailbox item); the other keys go to the menu.
     */
    protected boolean keyPressed(int key) {
        if (key == 48 && menu != null && menu.getSelectedContact() != null && thirdItems != null) {
            Layout screen = GameUi.current;
            screen.clearSubmenu();
            for (int i = 0; i < thirdItems.length; i++) {
                screen.addSubmenuItem(thirdItems[i]);
            }
            screen.showSubmenu(x, -1);
            return true;
        }
        return menu != null && menu.key(key);
    }
}
