package app.buddy;

import unnamed.Widget;

/**
 * A Form component: the shared widget it shows, placed at posY.
 */
public class Component {
    public int posY;
    public int height;
    final Widget widget;

    Component(Widget widget) {
        this.widget = widget;
        this.height = widget.height;
    }
}
