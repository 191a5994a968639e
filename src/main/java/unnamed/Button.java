/*
 * Keeps its bounds in Widget's left/top/width/height fields but paints at a y the caller passes,
 * so the caller decides its on-screen position.
 */
package unnamed;

import javax.microedition.lcdui.Graphics;

/**
 * An on-screen push button that runs its action on fire or tap.
 */
public class Button extends Widget {
    public String label;
    public Action action;

    public Button(String label, Action action, int x, int y, int width, int height) {
        this.label = label;
        this.action = action;
        this.left = x;
        this.top = y;
        this.width = width;
        this.height = height;
        this.focusable = true;
    }

    protected void paint(Graphics g, int y) {
        g.setColor(focused ? 0x3366cc : 0xdddddd);
        g.fillRoundRect(left, y, width, height, 8, 8);
        g.setColor(0x333333);
        g.drawRoundRect(left, y, width, height, 8, 8);
        StringUtil.menuFont.setColor(focused ? 0xffffff : 0);
        // The label is vertically centred, e.g. height 30 with a 14-pixel font starts it 8 pixels
        // below y.
        StringUtil.menuFont.drawString(g, label, left + width / 2, y + (height - StringUtil.menuFont.getHeight()) / 2, 1);
    }

    protected void activate() {
        // A null action leaves the button inert when activated.
        if (action != null) {
            action.run();
        }
    }
}
