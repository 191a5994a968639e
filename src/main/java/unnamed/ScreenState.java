package unnamed;

/**
 * State of the filter screen: the active filter's values and the selected list entry.
 */
public class ScreenState {
    /** Filter values (null or empty = no filter). */
    public Object[] values;
    /** The selected list entry. */
    public Object selected;

    /** The active filter: this state holds its values. */
    public ScreenState getFilter() {
        return this;
    }

    public Object[] getValues() {
        return values;
    }

    public Object getSelected() {
        return selected;
    }
}
