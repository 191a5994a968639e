package app.buddy;

import unnamed.ScrollPanel;

/**
 * A scrolling form of components stacked top-down (the shared ScrollPanel).
 */
public class Form extends ScrollPanel {
    /** Components added so far, in order. */
    public Component[] components = new Component[0];
    public int contentWidth = viewWidth;
    public int titleHeight = viewTop;
    public int paddingTop = gap;
    public int paddingBottom = 0;

    /** Appends c at its posY. */
    public void addComponent(Component c) {
        Component[] grown = new Component[components.length + 1];
        System.arraycopy(components, 0, grown, 0, components.length);
        grown[components.length] = c;
        components = grown;
        c.widget.top = c.posY;
        add(c.widget);
    }
}
