package app.buddy;

import unnamed.Button;

/**
 * A focusable box that runs its action (the shared Button).
 */
public class ListBox extends Component {
    /** The action given to the constructor. */
    public final unnamed.Action command;

    public ListBox(String label, unnamed.Action action, int x, int y, int width, int height) {
        super(new Button(label, action, x, y, width, height));
        this.command = action;
    }

    /** Focus wraps round to this box; it is the one focusable component, so it takes the focus. */
    public void setCycle(boolean cycle) {
        widget.setFocused(cycle);
    }
}
